/*
 * Plays a single video whose address arrives as the "url" intent extra, starting as soon as data
 * is initialised. The player follows the activity lifecycle: it is paused on pause, resumed on
 * resume and released on destroy.
 */
package evtabex.luqin.com.duojin.dynamic.view

import android.view.View
import kotlinx.android.synthetic.main.activity_dynamic_video.*
import evtabex.luqin.com.duojin.R
import evtabex.luqin.com.duojin.base.BaseDjActivity
import evtabex.luqin.com.duojin.utils.DebugUtil

class DynamicVideoActivity : BaseDjActivity() {

    override fun initView() {
    }

    override fun initData() {
        val extra = intent.getStringExtra("url")
        DebugUtil.error(extra)
        videoPlayer.setUp(extra, true, "")
        videoPlayer.startPlayLogic()
    }

    override fun doRequest() {
    }

    override fun onClick(v: View?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_dynamic_video
    }
    override fun onPause() {
        super.onPause()
        videoPlayer.onVideoPause()
    }
    override fun onResume() {
        super.onResume()
        videoPlayer.onVideoResume()
    }
    override fun onDestroy() {
        // The callback is cleared before release so nothing calls back into this activity while it
        // is torn down; super.onDestroy runs last.
        videoPlayer.setVideoAllCallBack(null)
        videoPlayer.release()
        super.onDestroy()
    }
}
