package starlight.jaehwa.three.utils

/**
 * View type ids for a list that mixes regular items with native ads; the two values must stay
 * distinct.
 */
private const val ITEM_VIEW_TYPE_ITEM = 0
private const val ITEM_VIEW_TYPE_NATIVE_ADS = 1
