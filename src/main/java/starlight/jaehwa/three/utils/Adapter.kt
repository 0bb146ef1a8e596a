/*
 * Fills a RecyclerView with medicine cards and places native ads between them. setList and
 * setAdsOneList store the lists. initSubmitList and setAdsOneList call mixSubmitList, which builds
 * the mixed DataItem list on a background coroutine and submits it on the main thread. DiffUtil
 * then compares the old and new lists by DataItem id. getItemViewType maps each item to a view
 * type, and onCreateViewHolder and onBindViewHolder pick the card or ad holder from that type.
 * Once clearJob cancels the parent job, the scope is dead and later mixSubmitList calls no longer
 * submit anything.
 */
package starlight.jaehwa.three.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.databinding.AdUnifiedSmallRecyclerBinding
import starlight.jaehwa.three.databinding.ListItemLayoutBinding

/**
 * These two values link getItemViewType to onCreateViewHolder, so both must use the same numbers
 * for each DataItem subtype.
 */
private const val ITEM_VIEW_TYPE_ITEM = 0
private const val ITEM_VIEW_TYPE_NATIVE_ADS = 1

/**
 * Medicine cards with one native ad after every third card. fromFrag is the list shown: 1 morning,
 * 2 noon, 3 evening, 4 etc, 5 archive.
 */
class Adapter(val clickListener: RecyclerViewListener, val fromFrag: Int) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(AdapterDiffCallback()) {

    /**
     * Parent of every list-building coroutine. Cancelling it also cancels any child still running,
     * and new launches in adapterScope are cancelled at once.
     */
    private val adapterJob = Job()
    private val adapterScope = CoroutineScope(Dispatchers.Default + adapterJob)
    /**
     * Holds only the most recent build, so mixSubmitList can cancel it before starting the next
     * one.
     */
    private var mixJob: Job? = null

    /**
     * Only setAdsOneList reads this field. If setList has not been called yet, arriving ads are
     * stored but nothing is submitted.
     */
    private var listInfo: List<MedicineInfo> = listOf()
    private var listAds: List<NativeAd> = listOf()

    fun clearJob() {
        adapterJob.cancel()
    }

    fun setList(list: MutableList<MedicineInfo>) {
        listInfo = list
    }

    fun setAdsOneList(list: List<NativeAd>) {
        // A copy, because the fragment keeps adding to and clearing its own list.
        listAds = list.toList()
        // With no medicine list stored yet, the ads wait in listAds until the next initSubmitList
        // call.
        if (listInfo.isNotEmpty()) mixSubmitList(listInfo, listAds)
    }

    /**
     * Mixes the given list with whatever ads are stored now. It does not update listInfo, so a
     * later setAdsOneList mixes against the list from setList.
     */
    fun initSubmitList(list: List<MedicineInfo>) {
        mixSubmitList(list, listAds)
    }

    /**
     * Returns null instead of throwing when the position is outside the submitted list.
     */
    fun getItemInfo(position: Int): DataItem? = currentList.getOrNull(position)

    private fun mixSubmitList(infoList: List<MedicineInfo>, adsList: List<NativeAd>) {
        // Only the newest list is submitted; a build still running for an older one is dropped.
        mixJob?.cancel()
        mixJob = adapterScope.launch {
            val items = mutableListOf<DataItem>()
            var adIndex = 0
            for (i in infoList.indices) {
                items.add(DataItem.MedicineInfoItem(infoList[i]))
                // An ad follows every third card while ads last. For example, 7 medicines and 2
                // ads give M1 M2 M3 A1 M4 M5 M6 A2 M7. With 1 ad, M4 to M7 follow A1 with no
                // further ads. With fewer than 3 medicines, no ad is shown.
                if ((i + 1) % 3 == 0 && adIndex < adsList.size) {
                    items.add(DataItem.NativeAds(adsList[adIndex++]))
                }
            }
            // submitList is called on the main thread. The list itself is built on
            // Dispatchers.Default.
            withContext(Dispatchers.Main) {
                submitList(items)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW_TYPE_ITEM -> ViewHolder.from(parent)
            ITEM_VIEW_TYPE_NATIVE_ADS -> NativeAdsViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // This cast holds because getItemViewType chose the holder type from the same
                // item.
                val item = getItem(position) as DataItem.MedicineInfoItem
                holder.bind(item.medicineInfo, clickListener, fromFrag)
            }
            is NativeAdsViewHolder -> {
                val item = getItem(position) as DataItem.NativeAds
                holder.bind(item.unifiedAds)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch. As an expression it compiles only because DataItem's
        // subtypes are closed, so each item maps to one of the two types.
        return when (getItem(position)) {
            is DataItem.MedicineInfoItem -> ITEM_VIEW_TYPE_ITEM
            is DataItem.NativeAds -> ITEM_VIEW_TYPE_NATIVE_ADS
        }
    }

    class ViewHolder private constructor(val binding: ListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MedicineInfo, clickListener: RecyclerViewListener, fromFrag: Int) {
            binding.medicineInfo = item
            binding.clickListener = clickListener
            // The pin mark follows the pin of the list the card is shown in.
            val pinned = when (fromFrag) {
                1 -> item.medicineMorningIsPin
                2 -> item.medicineNoonIsPin
                3 -> item.medicineEveningIsPin
                4 -> item.medicineEtcIsPin
                else -> item.medicineArchiveIsPin
            }
            // INVISIBLE keeps the pin's space in the layout, so cards line up whether or not they
            // are pinned.
            binding.listItemImageViewPin.visibility = if (pinned) View.VISIBLE else View.INVISIBLE
            binding.cardView.setOnLongClickListener {
                clickListener.onLongClick(it, item)
                // Returning true consumes the long press, so it is not also handled as a normal
                // click.
                true
            }
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ListItemLayoutBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }
    }

    class NativeAdsViewHolder private constructor(val binding: AdUnifiedSmallRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(nativeAd: NativeAd) {
            // Each asset view is registered with the NativeAdView before it is filled.
            val adView = binding.adViewSmall
            adView.mediaView = binding.adMediaSmall
            adView.headlineView = binding.adHeadlineSmall
            adView.bodyView = binding.adBodySmall
            adView.callToActionView = binding.adCallToActionSmall
            adView.iconView = binding.adAppIconSmall
            adView.priceView = binding.adPriceSmall
            adView.starRatingView = binding.adStarsSmall
            adView.storeView = binding.adStoreSmall
            adView.advertiserView = binding.adAdvertiserSmall

            binding.adHeadlineSmall.text = nativeAd.headline
            // When the ad has no media content, the media view keeps whatever it showed before.
            nativeAd.mediaContent?.let { binding.adMediaSmall.setMediaContent(it) }
            showText(binding.adBodySmall, nativeAd.body)
            showText(binding.adCallToActionSmall, nativeAd.callToAction)
            showText(binding.adPriceSmall, nativeAd.price)
            showText(binding.adStoreSmall, nativeAd.store)
            showText(binding.adAdvertiserSmall, nativeAd.advertiser)
            val icon = nativeAd.icon
            if (icon == null) {
                binding.adAppIconSmall.visibility = View.GONE
            } else {
                binding.adAppIconSmall.setImageDrawable(icon.drawable)
                binding.adAppIconSmall.visibility = View.VISIBLE
            }
            val stars = nativeAd.starRating
            if (stars == null) {
                // A missing rating hides the stars but keeps their space.
                binding.adStarsSmall.visibility = View.INVISIBLE
            } else {
                binding.adStarsSmall.rating = stars.toFloat()
                binding.adStarsSmall.visibility = View.VISIBLE
            }
            // Registered last, once every asset view is filled.
            adView.setNativeAd(nativeAd)
            binding.executePendingBindings()
        }

        private fun showText(view: TextView, text: String?) {
            // Null text hides the view but keeps its space; the text is still assigned, so a
            // reused view is cleared.
            view.visibility = if (text == null) View.INVISIBLE else View.VISIBLE
            view.text = text
        }

        companion object {
            fun from(parent: ViewGroup): NativeAdsViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = AdUnifiedSmallRecyclerBinding.inflate(layoutInflater, parent, false)
                return NativeAdsViewHolder(binding)
            }
        }
    }
}

/**
 * The id decides whether two entries are the same row. equals decides whether that row must be
 * redrawn.
 */
class AdapterDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem): Boolean {
        return oldItem == newItem
    }
}
