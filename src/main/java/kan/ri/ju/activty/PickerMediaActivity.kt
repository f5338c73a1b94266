/*
 * Lets the user pick local pictures, videos or audio files in a four-column grid and returns the
 * choice to the caller. initViews reads a PickerMediaParameter and any earlier selection from the
 * intent, builds a MediaPickerAdapter, then requests MANAGE_EXTERNAL_STORAGE. On grant, loadMedia
 * picks a MediaLoader call by type, and each callback fills the adapter and then calls
 * updateEmptyView. On denial, an empty view offers a button to the system permission page, and
 * onSystemPermissionBack reloads if access was granted there. submitSelection checks the selection
 * against min before setting the result and finishing.
 */
package kan.ri.ju.activty

import android.Manifest
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import kan.ri.ju.R
import kan.ri.ju.adapter.MediaPickerAdapter
import kan.ri.ju.base.BaseActivity
import kan.ri.ju.entity.MediaModel
import kan.ri.ju.entity.PickerMediaParameter
import app.download.MediaLoader
import java.util.ArrayList

class PickerMediaActivity : BaseActivity() {
    private lateinit var adapter: MediaPickerAdapter
    private lateinit var pickerMediaParameter: PickerMediaParameter
    /**
     * Set in initViews from the media type and used in every tip and empty-view message, so it
     * must be assigned before any callback or dialog reads it.
     */
    private lateinit var title: String

    override fun getLayoutId(): Int {
        return R.layout.activity_picker_media
    }

    override fun initViews() {
        findViewById<QMUITopBarLayout>(R.id.topbar).addLeftBackImageButton()
            .setOnClickListener { finish() }
        findViewById<QMUITopBarLayout>(R.id.topbar).addRightTextButton("确定", R.id.qmui_dialog_edit_right_icon)
            .setOnClickListener { submitSelection() }
        // A missing extra falls back to a default PickerMediaParameter, so type, max and min then
        // take its default values.
        pickerMediaParameter = intent.getParcelableExtra<PickerMediaParameter>("PickerMediaOptions")
            ?: PickerMediaParameter()
        // Any type other than picture or video counts as audio, both here and in loadMedia.
        title = when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> "图片"
            PickerMediaParameter.TYPE_VIDEO -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(R.id.topbar).setTitle("选择$title")

        // A non-null, non-empty earlier selection goes to the adapter as preselected items. A null
        // or empty list uses the two-argument constructor instead.
        val oldSelected = intent.getParcelableArrayListExtra<MediaModel>("PickerMedia")
        if (oldSelected != null && oldSelected.isNotEmpty()) {
            adapter = MediaPickerAdapter(
                ArrayList(),
                pickerMediaParameter.max,
                oldSelected
            )
        } else {
            adapter = MediaPickerAdapter(
                ArrayList(),
                pickerMediaParameter.max
            )
        }
        // The adapter calls this when a pick would go past max. Pictures use the measure word 张
        // and all other types use 个, so with max 9 the tip reads 最多9张图片.
        adapter.setOnLimitListener(object : MediaPickerAdapter.OnLimitListener {
            override fun onLimitReached() {
                val unit = if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) "张" else "个"
                showTipDialog(
                    findViewById<QMUITopBarLayout>(R.id.topbar),
                    "最多" + pickerMediaParameter.max + unit + title
                )
            }
        })
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_picker_media)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        recyclerView.adapter = adapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        val request = XXPermissions.with(this)
        request.permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        request.request(object : OnPermissionCallback {
            override fun onGranted(list: List<String>, allGranted: Boolean) {
                // A partial grant is handled the same way as a denial.
                if (allGranted) {
                    loadMedia()
                } else {
                    showPermissionDeniedView()
                }
            }

            override fun onDenied(list: List<String>, never: Boolean) {
                showPermissionDeniedView()
            }
        })
    }

    override fun onSystemPermissionBack() {
        super.onSystemPermissionBack()
        // This runs on return from the permission page. Only a confirmed grant shows the loading
        // state and reloads; otherwise the denied view stays on screen.
        if (XXPermissions.isGranted(
                this,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE
            )
        ) {
            findViewById<QMUIEmptyView>(R.id.empty_view)
                .show(true, "正在加载...", null, null, null)
            loadMedia()
        }
    }

    private fun loadMedia() {
        when (pickerMediaParameter.type) {
            PickerMediaParameter.TYPE_PICTURE -> loadImages()
            PickerMediaParameter.TYPE_VIDEO -> loadVideos()
            else -> loadAudios()
        }
    }

    private fun loadImages() {
        MediaLoader.loadImages(this, object : MediaLoader.MediaLoadListener {
            override fun onMediaLoaded(medias: ArrayList<MediaModel>) {
                // The loaded list goes to the adapter first, so updateEmptyView then sees the new
                // item count.
                adapter.setList(medias)
                updateEmptyView()
            }
        })
    }

    private fun loadVideos() {
        MediaLoader.loadVideos(this, object : MediaLoader.MediaLoadListener {
            override fun onMediaLoaded(medias: ArrayList<MediaModel>) {
                adapter.setList(medias)
                updateEmptyView()
            }
        })
    }

    private fun loadAudios() {
        MediaLoader.loadAudio(this, object : MediaLoader.MediaLoadListener {
            override fun onMediaLoaded(audios: ArrayList<MediaModel>) {
                adapter.setList(audios)
                updateEmptyView()
            }
        })
    }

    private fun updateEmptyView() {
        // With items, the empty view is hidden and the grid shown. With none, a no-items message
        // is shown without the loading indicator, since the first argument is false.
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.empty_view).hide()
            findViewById<RecyclerView>(R.id.recycler_picker_media).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.empty_view)
                .show(false, "暂无$title", null, null, null)
        }
    }

    private fun showPermissionDeniedView() {
        findViewById<QMUIEmptyView>(R.id.empty_view).show(
            false, "未授予访问存储权限，无法访问本地" + title + "！", "", "去授权",
            View.OnClickListener {
                XXPermissions.startPermissionActivity(
                    this, Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            }
        )
    }

    private fun submitSelection() {
        // An empty selection gets its own prompt before the min check, so at least one item is
        // needed even when min is zero.
        if (adapter.getSelected().isEmpty()) {
            showTipDialog(findViewById<QMUITopBarLayout>(R.id.topbar), "请选择$title")
            return
        }
        val selectedCount = adapter.getSelected().size
        // For example, with min 3 and 2 items picked, a 最少 tip is shown and the screen stays open.
        if (selectedCount < pickerMediaParameter.min) {
            showTipDialog(
                findViewById<QMUITopBarLayout>(R.id.topbar),
                "最少" + pickerMediaParameter.min + (if (pickerMediaParameter.type == PickerMediaParameter.TYPE_PICTURE) "张" else "个") + title
            )
            return
        }
        val result = Intent()
        // The selection goes back under the PickerMediaOptions key, with
        // PickerMediaParameter.RESULT_OK as the result code.
        result.putExtra("PickerMediaOptions", adapter.getSelected())
        setResult(PickerMediaParameter.RESULT_OK, result)
        finish()
    }
}
