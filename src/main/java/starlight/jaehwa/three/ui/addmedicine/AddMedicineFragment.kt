/*
 * Lets the user create or edit a medicine entry with a name, a description, up to four dose-time
 * chips and an optional camera photo. onCreateView wires the view model and fills the form when
 * args.fromEdit is nonzero. Once currentMedicineId is observed, makeTemp works out the entry's id
 * and the four image file names in storageDir. A capture runs from the camera permission through
 * createImageFile and the TakePicture contract to requestCamera, which rewrites the photo smaller,
 * writes an icon and pushes the paths back through view-model LiveData into currentPhotoPath and
 * the preview. The OK button hands everything to clickOKButton, while cancel and back restore or
 * delete image files depending on isCancel, isAddPicture and whether the edited entry already had
 * an image.
 */
package starlight.jaehwa.three.ui.addmedicine

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.transition.Slide

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.transition.MaterialContainerTransform

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import starlight.jaehwa.three.R
import starlight.jaehwa.three.database.MedicineDatabase
import starlight.jaehwa.three.database.MedicineInfo
import starlight.jaehwa.three.databinding.FragmentAddMedicineBinding
import starlight.jaehwa.three.services.MyBackPressedListener

/**
 * Any nonzero fromEdit is edit mode. The five file fields stay uninitialized until makeTemp or
 * createImageFile runs, so every file operation sits in a catch-all try that also catches the
 * uninitialized-property exception.
 */
class AddMedicineFragment : Fragment(), MyBackPressedListener {
    /**
     * Absolute path that requestCamera decodes and then overwrites. It follows
     * viewModel.currentPath through an observer, and in edit mode it starts as the stored image
     * path.
     */
    private var currentPhotoPath: String = ""
    /**
     * The id as text, used as the prefix of every image file name; for example "8" gives 8.jpg,
     * 8_i.jpg, 8_temp.jpg and 8_i_temp.jpg.
     */
    private var preFormMedicineId: String = "0"
    private lateinit var packageManager: PackageManager

    /**
     * Mirrors viewModel.addPicture. It becomes true once a capture has been saved on this screen,
     * and only then does back handling touch the photo files.
     */
    private var isAddPicture = false
    /**
     * 0 means a new entry and any other value means edit mode, though onViewCreated picks slide
     * transitions only for exactly 1.
     */
    private var fromEdit = 0
    private var editInfo: MedicineInfo? = null
    private var editMorning = false
    private var editNoon = false
    private var editEvening = false
    private var editEtc = false

    /**
     * Stays true unless OK was pressed, so leaving by back without OK is handled as a cancel and
     * undoes the capture.
     */
    private var isCancel = true
    /**
     * originFile is the photo and originIconFile its icon. The two temp files hold copies of an
     * edited entry's existing images, made in makeTemp, so that cancel can put them back.
     */
    private lateinit var storageDir: File
    private lateinit var originFile: File
    private lateinit var tmpFile: File
    private lateinit var originIconFile: File
    private lateinit var tmpIconFile: File

    private lateinit var binding: FragmentAddMedicineBinding
    private lateinit var viewModel: AddMedicineFragmentViewModel
    private lateinit var bottom: BottomNavigationView
    /**
     * Set to true once any bitmap has been shown in the picture button.
     */
    private var setViewExec = false
    private lateinit var args: AddMedicineFragmentArgs

    //Permission을 요청하기 위한 부분
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { success ->
            if (success) {
                // Only a granted camera permission starts the capture; a denial does nothing.
                dispatchTakePictureIntent()
            }

        }
    /**
     * The camera writes into the URI built by dispatchTakePictureIntent, which points at
     * originFile; this callback then post-processes the file at currentPhotoPath.
     */
    private val requestCamera =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                // A capture that cannot be decoded, e.g. when the path was lost with the process,
                // leaves the screen as it was.
                val bitmap: Bitmap =
                    getRotatedBitmap(BitmapFactory.decodeFile(currentPhotoPath), getOrientationOfImage(currentPhotoPath))
                        ?: return@registerForActivityResult
                // Derives the icon name from the photo name, so /…/8.jpg gives /…/8_i.jpg, the
                // same file as originIconFile that cancel and back clean up.
                val iconPath: String = makeIconPath(currentPhotoPath)
                // The stored photo is one third of the rotated bitmap's size and the icon one
                // ninth. For example, a 3000x4000 capture becomes a 1000x1333 photo and a 333x444
                // icon.
                val photoHeight = bitmap.height / 3
                val photoWidth = bitmap.width / 3
                // Both sizes are scaled from the rotated bitmap with filtering on, rather than the
                // icon being scaled from the resized photo.
                val bitmapResized = Bitmap.createScaledBitmap(bitmap, photoWidth, photoHeight, true)
                val iconResized = Bitmap.createScaledBitmap(bitmap, photoWidth/3, photoHeight/3, true)
                val icon = FileOutputStream(iconPath)
                // Writing to currentPhotoPath replaces the camera's full-size file with the
                // smaller, already rotated JPEG, and Bitmap.compress writes no EXIF orientation
                // into it.
                val full = FileOutputStream(currentPhotoPath)

                iconResized.compress(Bitmap.CompressFormat.JPEG, 95, icon)
                bitmapResized.compress(Bitmap.CompressFormat.JPEG, 95, full)
                // Both streams are flushed and closed only after both compressions have finished.
                icon.flush()
                full.flush()
                icon.close()
                full.close()
                // Registers both files with the media scanner; the callback only logs each path
                // and its content URI.
                MediaScannerConnection.scanFile(
                    requireActivity(), arrayOf(currentPhotoPath, iconPath),
                    arrayOf("image/*", "image/*")
                )
                { path, uri ->
                    Log.i("test Path", "$path, $uri")
                }
                // setAddPicture reaches isAddPicture through its observer, and setSetImageIcon
                // makes the setImageIcon observer show the new icon via setPic.
                viewModel.setAddPicture()
                viewModel.setSetImageIcon(iconPath)
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is scoped to this fragment and gets the medicine DAO through its factory.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_medicine, container, false)
        val application = requireNotNull(this.activity).application
        val dataSource = MedicineDatabase.getInstance(application).medicineDatabaseDao
        val viewModelFactory = AddMedicineFragmentViewModelFactory(dataSource, application)
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddMedicineFragmentViewModel::class.java)
        args = AddMedicineFragmentArgs.fromBundle(requireArguments())
        fromEdit = args.fromEdit
        editInfo = args.editMedicineInfo
        // A new entry starts with nothing set; the four edit flags are only assigned here and in
        // the edit branch.
        if (fromEdit == 0) {
            editMorning = false
            editNoon = false
            editEvening = false
            editEtc = false
        } else {
            // Edit mode fills the form from the passed MedicineInfo, and a null editInfo leaves
            // the form empty. A dose-time chip is checked only when its stored value equals 1.
            editInfo?.let { editInfo ->
                if (editInfo.medicineImagePath.isBlank()) {
                    binding.takeApicture.setImageResource(R.drawable.ic_baseline_add_a_photo_24)
                } else {
                    setPic(editInfo.medicineImagePath)
                    // The stored path also goes into the view model, so the currentPath observer
                    // and currentPhotoPath agree before any capture.
                    viewModel.setCurrentPath(editInfo.medicineImagePath)
                    currentPhotoPath = editInfo.medicineImagePath
                }
                binding.chipMorning.isChecked = editInfo.medicineMorning == 1
                binding.chipNoon.isChecked = editInfo.medicineNoon == 1
                binding.chipEvening.isChecked = editInfo.medicineEvening == 1
                binding.chipEtc.isChecked = editInfo.medicineEtc == 1
                binding.textinputMedicineName.setText(editInfo.medicineName)
                binding.textinputMedicineDesc.setText(editInfo.medicineDescript)
                // The text watchers are attached below, after setText, so they never see the
                // filled-in text; the name and OK states are therefore enabled here directly.
                viewModel.setTextInputNameEnable()
                viewModel.setButtonOKEnable()
                editMorning = true
                editNoon = true
                editEvening = true
                editEtc = true
            }
        }


        packageManager = requireContext().packageManager
        binding.addMedicineFragmentViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // currentPhotoPath follows the view model, which is how createImageFile's setCurrentPath
        // calls reach the camera callback.
        viewModel.currentPath.observe(viewLifecycleOwner) {
            currentPhotoPath = it
        }
        // A blank icon path is ignored, so clearing it never replaces the current preview.
        viewModel.setImageIcon.observe(viewLifecycleOwner) {
            if (it.isNotBlank()) setPic(it)
        }
        binding.outlinedTextFieldMedicineName.editText?.addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // The name counts as valid only when it is non-blank and at most 20 characters long;
            // for example, 21 characters disables it. Every change re-evaluates OK through
            // checkButtonEnable.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    viewModel.cleartextInputNameEnable()
                } else {
                    if (s!!.count() > 20) {
                        viewModel.cleartextInputNameEnable()
                    } else {
                        viewModel.setTextInputNameEnable()
                    }
                }
                viewModel.checkButtonEnable()
            }
        })
        binding.outlinedTextFieldMedicineDesc.editText?.addTextChangedListener(object:
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            // The description may be blank; only more than 150 characters marks it invalid.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isBlank()) {
                    viewModel.setTextInputDescEnable()
                } else {
                    if (s!!.count() > 150) {
                        viewModel.cleartextInputDescEnable()
                    } else {
                        viewModel.setTextInputDescEnable()
                    }
                }
                viewModel.checkButtonEnable()
            }
        })
        viewModel.addPicture.observe(viewLifecycleOwner) {
            isAddPicture = it
        }
        // Cancel undoes this session's image changes before leaving.
        binding.buttonAddMedicineCancel.setOnClickListener {
            if (fromEdit != 0) {
                editInfo?.let {
                    // The edited entry had no image, so any files under this id came from this
                    // session and are deleted.
                    if (it.medicineImagePath.isBlank()) {
                        try {
                            originFile.delete()
                            originIconFile.delete()
                        } catch (e: Exception) {
                            Log.e("None File", e.toString())
                        }
                    } else {
                        // Puts the pre-edit photo and icon back from the copies made in makeTemp,
                        // then removes those copies. A missing copy makes copyTo throw, which is
                        // only logged.
                        try {
                            tmpFile.copyTo(originFile, true)
                            tmpFile.delete()
                            tmpIconFile.copyTo(originIconFile, true)
                            tmpIconFile.delete()
                        } catch (e: Exception) {
                            Log.e("None File", e.toString())
                        }
                    }
                }
            } else {
                // A new entry keeps no image after a cancel.
                try {
                    originFile.delete()
                    originIconFile.delete()
                } catch (e: Exception) {
                    Log.e("None File", e.toString())
                }
            }
            // isCancel is set before the back press, so any later back handling in onBackPressed
            // still treats the screen as cancelled.
            isCancel = true
            requireActivity().onBackPressed()
            val inputManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(this@AddMedicineFragment.requireView().windowToken, 0)
        }
        // Capture is switched on only once the id is known. A null value, or any id other than -1,
        // runs makeTemp and arms the camera, while -1 makes the button show a toast instead. Each
        // new emission runs makeTemp again.
        viewModel.currentMedicineId.observe(viewLifecycleOwner) {
            if (it == null || it != -1L) {
                makeTemp(savedInstanceState)
                binding.takeApicture.setOnClickListener {
                    // A device without any camera gets an information dialog; the permission
                    // request runs only when a camera exists.
                    if (packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
                        requestPermission.launch(Manifest.permission.CAMERA)
                    } else {
                        MaterialAlertDialogBuilder(requireContext())
                            .setIcon(R.drawable.ic_baseline_no_photography_24)
                            .setTitle(resources.getString(R.string.NoCamera))
                            .setPositiveButton(resources.getString(R.string.DialogOK)) { _, _ ->
                            }
                            .setMessage(resources.getString(R.string.NoCameraText)).show()
                            .findViewById<TextView>(android.R.id.message)!!.textSize = 18f
                    }
                }
            } else {
                binding.takeApicture.setOnClickListener {
                    Toast.makeText(requireActivity(), getString(R.string.pictureNotYet), Toast.LENGTH_LONG).show()
                }
            }
        }
        // In edit mode the screen leaves by itself once the update finishes, after a 69 ms delay
        // on the main looper. A new entry navigates away from the OK handler instead.
        viewModel.updateDone.observe(viewLifecycleOwner) {
            if (it && fromEdit != 0) {
                val handler = Handler(Looper.getMainLooper())
                val runnable = Runnable { requireActivity().onBackPressed() }
                handler.postDelayed(runnable, 69)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The exit slide always targets only the scroll view.
        val slide = Slide()
        slide.duration = resources.getInteger(R.integer.motion_duration_long).toLong()
        slide.addTarget(binding.addScrollView)
        exitTransition = slide
        // Only fromEdit == 1 uses slides for enter and return; every other value, including other
        // nonzero edit values, gets the container transform.
        if (fromEdit == 1) {
            val slideE = Slide()
            slideE.duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            slideE.addTarget(binding.addScrollView)
            enterTransition = slideE
            val slideR = Slide()
            slideR.duration = resources.getInteger(R.integer.motion_duration_long).toLong()
            slideR.addTarget(binding.addScrollView)
            returnTransition = slideR
        } else {
            // The shared-element transform is drawn over the nav host and morphs from the list
            // item color to the list background color, with no scrim.
            sharedElementEnterTransition = MaterialContainerTransform().apply {
                drawingViewId = R.id.my_nav_host_fragment
                duration = resources.getInteger(R.integer.motion_duration_long).toLong()
                scrimColor = Color.TRANSPARENT
                startContainerColor = ContextCompat.getColor(requireActivity(), R.color.colorRecyclerItem)
                containerColor = ContextCompat.getColor(requireActivity(), R.color.colorRecyclerItem)
                endContainerColor = ContextCompat.getColor(requireActivity(), R.color.colorRecyclerBackground)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The activity's bottom navigation is hidden on every start of this screen.
        bottom = requireActivity().findViewById(R.id.bottom_navigation)
        bottom.visibility = View.GONE
        // The handler is set on every start, and it reads the chips when the button is clicked.
        binding.buttonAddMedicineOK.setOnClickListener {
            val morning: Boolean = binding.chipMorning.isChecked
            val noon: Boolean = binding.chipNoon.isChecked
            val evening: Boolean = binding.chipEvening.isChecked
            val etc: Boolean = binding.chipEtc.isChecked
            // At least one dose time is required; with none checked, a dialog appears and nothing
            // is saved.
            if (!morning && !noon && !evening && !etc) {
                MaterialAlertDialogBuilder(requireContext())
                    .setIcon(R.drawable.ic_baseline_timer_24)
                    .setTitle(resources.getString(R.string.timeSelect))
                    .setPositiveButton(resources.getString(R.string.DialogOK)) { _, _ ->
                    }
                    .setMessage(resources.getString(R.string.TimeNotSet)).show()
                    .findViewById<TextView>(android.R.id.message)!!.textSize = 18f
            } else {
                val navController: NavController = findNavController()
                // Confirming an edit keeps the new images, so the backup copies are dropped.
                if (fromEdit != 0) {
                    try {
                        tmpFile.delete()
                        tmpIconFile.delete()
                    } catch (e: Exception) {
                        Log.e("None File", e.toString())
                    }
                }
                // Cleared before saving, so the back press later posted through updateDone deletes
                // the backups instead of restoring them.
                isCancel = false
                val inputManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(this@AddMedicineFragment.requireView().windowToken, 0)
                // saveMedicineId must already be set by makeTemp, or the !! throws. The name and
                // description go in as the fields' current text, and the photo goes in as whatever
                // path currentPhotoPath holds, even when no picture was taken.
                viewModel.clickOKButton(
                    viewModel.saveMedicineId.value!!,
                    "${binding.textinputMedicineName.text}",
                    "${binding.textinputMedicineDesc.text}",
                    morning, noon, evening, etc,
                    currentPhotoPath, args.editMedicineInfo
                )
                // fromFrag picks the list to open: 1 morning, 2 noon, 3 evening, 4 etc, and any
                // other value the archive list.
                if (fromEdit == 0) {
                    when(args.fromFrag) {
                        1 -> navController.navigate(AddMedicineFragmentDirections.actionAddMedicineFragmentToMorningFragment())
                        2 -> navController.navigate(AddMedicineFragmentDirections.actionAddMedicineFragmentToNoonFragment())
                        3 -> navController.navigate(AddMedicineFragmentDirections.actionAddMedicineFragmentToEveningFragment())
                        4 -> navController.navigate(AddMedicineFragmentDirections.actionAddMedicineFragmentToEtcFragment())
                        else -> navController.navigate(AddMedicineFragmentDirections.actionAddMedicineFragmentToArchiveListFragment())
                    }
                }
            }
        }
    }


    /**
     * If createImageFile fails, by an IOException or a null result, the camera launch is skipped
     * with nothing more than a log entry.
     */
    private fun dispatchTakePictureIntent() {
        val photoFile: File? = try {
            createImageFile() // 파일 생성
        } catch (e: IOException) {
            Log.e("File Create Error", "Photo Create Error. $e")
            null
        }
        photoFile?.also {
            // For FileProvider, the authority string must match the provider declared for the app,
            // and the file must lie under a path that provider exposes.
            val photoURI: Uri = FileProvider.getUriForFile(
                requireActivity(), "starlight.jaehwa.three", it
            )
            requestCamera.launch(photoURI)
        }
    }

    /**
     * Works out the id behind the file names and stores it as saveMedicineId for the OK handler. A
     * new entry takes currentMedicineId + 1, with null counting as 0, so 7 gives 8 and null gives
     * 1; an edit reuses the edited entry's id.
     */
    private fun makeTemp(savedInstanceState: Bundle?) {
        val newId = if (fromEdit == 0) {
            viewModel.currentMedicineId.value?:0L
        } else {
            args.editMedicineInfo!!.medicineId
        }.run {
            if (fromEdit == 0) {
                this+1
            } else {
                this
            }
        }
        viewModel.setSaveMedicineId(newId)
        preFormMedicineId = "$newId"
        // The directory is the app's own external DCIM folder plus a subfolder named after the
        // app_name string.
        storageDir = File(
            requireActivity().getExternalFilesDir(
                Environment.DIRECTORY_DCIM
            ), resources.getString(R.string.app_name)
        )
        if (!storageDir.exists()) {
            Log.d("AddMedicineFragment", "File not Exist.")
            // Unlike in createImageFile, a failed mkdirs is only logged here; the file names are
            // still assigned.
            if (!storageDir.mkdirs()) {
                Log.d("AddMedicineFragment", "failed to create directory")
            }
        }
        originFile = File(storageDir, "$preFormMedicineId.jpg")
        tmpFile = File(storageDir, "${preFormMedicineId}_temp.jpg")
        tmpIconFile = File(storageDir, "${preFormMedicineId}_i_temp.jpg")
        originIconFile = File(storageDir, "${preFormMedicineId}_i.jpg")
        // Backups are made only when the fragment is created fresh. After recreation,
        // savedInstanceState is non-null, so the existing temp files, which hold the pre-edit
        // images, are not overwritten by photos taken since.
        if (savedInstanceState == null) {
            if (fromEdit != 0) {
                editInfo?.let {
                    if (!it.medicineImagePath.isBlank()) {
                        try {
                            originFile.copyTo(tmpFile, true)
                            originIconFile.copyTo(tmpIconFile, true)
                        } catch (e: Exception) {
                            Log.e("File Error", "None File")
                        }
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Works out the same id and names as makeTemp, so the camera writes to the very file that
        // cancel and back clean up. Returns null when the directory cannot be created.
        val newId = if (fromEdit == 0) {
            viewModel.currentMedicineId.value?:0L
        } else {
            args.editMedicineInfo!!.medicineId
        }.run {
            if (fromEdit == 0) {
                this+1
            } else {
                this
            }
        }
        preFormMedicineId = "$newId"
        storageDir = File(
            requireActivity().getExternalFilesDir(
                Environment.DIRECTORY_DCIM
            ), resources.getString(R.string.app_name)
        )
        if (!storageDir.exists()) {
            Log.d("AddMedicineFragment", "File not Exist.")
            if (!storageDir.mkdirs()) {
                Log.d("AddMedicineFragment", "failed to create directory")
                return null
            }
        }
        // 이미지 파일 이름

        originFile = File(storageDir, "$preFormMedicineId.jpg")
        tmpFile = File(storageDir, "${preFormMedicineId}_temp.jpg")
        tmpIconFile = File(storageDir, "${preFormMedicineId}_i_temp.jpg")
        originIconFile = File(storageDir, "${preFormMedicineId}_i.jpg")

        // For an edit with a stored image, currentPath stays on that stored path, which
        // requestCamera decodes and overwrites. Otherwise it becomes originFile, the file the
        // camera writes to.
        if (fromEdit != 0 && !args.editMedicineInfo?.medicineImagePath.isNullOrBlank()) {
            viewModel.setCurrentPath(args.editMedicineInfo!!.medicineImagePath)
        } else {
            viewModel.setCurrentPath(originFile.absolutePath)
        }
        return originFile
    }

    /**
     * Cleanup depends on edit or new, on whether the edited entry had an image, and on
     * isAddPicture and isCancel. For example, editing an entry that has an image, taking a photo
     * and going back restores both files from the backups, while the same steps after OK only
     * delete the backups.
     */
    override fun onBackPressed(): Boolean {
        if (fromEdit != 0) {
            editInfo?.let {
                if (it.medicineImagePath.isBlank()) {
                    if (isAddPicture && isCancel) {
                        try {
                            originFile.delete()
                            originIconFile.delete()
                        } catch (e: Exception) {
                            Log.e("None File", e.toString())
                        }
                    }
                } else {
                    if (isAddPicture) {
                        if (isCancel) {
                            try {
                                tmpFile.copyTo(originFile, true)
                                tmpFile.delete()
                                tmpIconFile.copyTo(originIconFile, true)
                                tmpIconFile.delete()
                            } catch (e: Exception) {
                                Log.e("None File", e.toString())
                            }
                        } else {
                            try {
                                tmpFile.delete()
                                tmpIconFile.delete()
                            } catch (e: Exception) {
                                Log.e("None File", e.toString())
                            }
                        }
                    }
                }
            }
        } else {
            if (isAddPicture && isCancel) {
                try {
                    originFile.delete()
                    originIconFile.delete()
                } catch (e: Exception) {
                    Log.e("None File", e.toString())
                }
            }
        }
        // Backups are deleted on every exit; when the restore above already removed them, delete
        // just returns false.
        try {
            tmpIconFile.delete()
            tmpFile.delete()
        } catch (e: Exception) {
            Log.e("None File", e.toString())
        }
        val inputManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(this@AddMedicineFragment.requireView().windowToken, 0)
        return true
    }

    /**
     * Replaces the last path segment's text after the first dot: "/a/8.jpg" becomes "/a/8_i.jpg".
     * A name with a second dot loses everything after it, and a name with no dot makes nameParts[1]
     * throw.
     */
    fun makeIconPath(photoPath: String): String {
        val segments = photoPath.split("/").toMutableList()
        val nameParts = segments[segments.size - 1].split(".")
        val path = "${nameParts[0]}_i.${nameParts[1]}"
        segments[segments.size - 1] = path
        return segments.joinToString("/")
    }

    /**
     * Decodes the whole file with no sampling or EXIF rotation. The camera path passes only icon
     * files, while edit mode passes the stored photo.
     */
    private fun setPic(imagePath: String) {
        binding.takeApicture.setImageBitmap(BitmapFactory.decodeFile(imagePath))
        setViewExec = true
    }

    // 사진 로딩시 회전 되는걸 잡아주는 함수들
    private fun getOrientationOfImage(filepath: String): Int {
        val exif: ExifInterface?
        try {
            exif = ExifInterface(filepath)
        } catch (e: IOException) {
            e.printStackTrace()
            return -1
        }
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1)
        if (orientation != -1) {
            // We only recognize a subset of orientation tag values
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> {
                    return 90
                }
                ExifInterface.ORIENTATION_ROTATE_180 -> {
                    return 180
                }
                ExifInterface.ORIENTATION_ROTATE_270 -> {
                    return 270
                }
            }
        }
        return 0
    }

    @Throws(IOException::class)
    fun getRotatedBitmap(bitmap: Bitmap?, degrees: Int): Bitmap? {
        if (bitmap == null) return null
        // Zero degrees, or -1 for unreadable EXIF, returns the same Bitmap instance without copying.
        if (degrees <= 0) return bitmap
        // Rotates about the bitmap's center. createBitmap fits the bounds of the result, so 90 or
        // 270 degrees swaps the sides; for example, 4000x3000 becomes 3000x4000.
        val m = Matrix()
        m.setRotate(degrees.toFloat(), bitmap.width.toFloat() / 2, bitmap.height.toFloat() / 2)
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, true)
    }

}
