/*
 * Backs a looping detail carousel in a ViewPager. The init block pads the path list with a copy of
 * the last item at the front and the first item at the end. A page listener then jumps from those
 * copies to the real pages without animation. Each page shows either a Glide image or a VideoView
 * with a play button and a progress bar, driven by one shared Timer. Tapping a page opens a
 * preview of the original paths at the real index. The host should call onDestory to stop the
 * timer.
 */
package com.lm.sgb.ui.adpter

import android.graphics.Rect
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.framework.utils.CommonTool
import com.lm.sgb.R
import com.lm.sgb.entity.preview.ImageViewInfo
import com.lm.sgb.luckpan.TimerConvert

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

import sgb.lm.com.commonlib.tools.KLog

/**
 * 详情轮播图
 */
class DeatilsBannerAdapter(var mContext: AppCompatActivity, private val lastPathList: List<String>, private val vp: ViewPager) : PagerAdapter() {
    private val newPathList: MutableList<String> = ArrayList()
    private var hasVideo = false
    private var timer: Timer? = null


    /**
     * Example: [A,B,C] becomes [C,A,B,C,A], so real item k sits at adapter position k+1. An empty
     * list stays empty and getCount returns 0.
     */
    init {
        setListener(vp)
        if (lastPathList.size > 0) {
            newPathList.addAll(lastPathList)
            val first = newPathList[newPathList.size - 1] //新集合的第一个值是旧集合的最后一个值
            val last = newPathList[0] //新集合的最后一个值是旧集合的第一个值
            newPathList.add(0, first)
            newPathList.add(newPathList.size, last)
        }

    }

    private fun setListener(vp: ViewPager) {
        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                // A zero pixel offset means the pager has settled on page i. With five padded
                // entries, settling on 0 jumps to 3 (the real last page), and settling on 4 jumps
                // to 1 (the real first). A single path [A] becomes [A,A,A], and both ends jump to
                // 1.
                if (i1 == 0) {
                    try {
                        if (i == 0) {
                            //显示第一个伪图（其实是最后一张）
                            vp.setCurrentItem(newPathList.size - 2, false)
                        } else if (i == newPathList.size - 1) {
                            //显示最后一个伪图（其实是第一张）
                            vp.setCurrentItem(1, false)
                        }
                    } catch (e: Exception) {
                        // Errors from the jump are only logged, so the pager stays where it is.
                        Log.e("滑动异常", e.toString())
                    }
                }
            }

            override fun onPageSelected(i: Int) {}
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    override fun getCount(): Int {
        return newPathList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_details_banner, container, false)
        val flVideo = itemView.findViewById<View>(R.id.layout_video) as FrameLayout
        val vv = itemView.findViewById<View>(R.id.vv_banner) as VideoView
        val iv = itemView.findViewById<View>(R.id.iv_banner) as ImageView
        val ivBg = itemView.findViewById<View>(R.id.back_bg) as ImageView
        val ivPlay = itemView.findViewById<View>(R.id.iv_play) as ImageView
        val tvPosition = itemView.findViewById<View>(R.id.tv_banner_position) as TextView
        val pb = itemView.findViewById<View>(R.id.pb) as ProgressBar
        val cpb = itemView.findViewById<View>(R.id.cpb) as ProgressBar
        val path = newPathList[position]
        // For real pages the position equals the 1-based index, e.g. position 1 shows "1/3". The
        // trailing copy gets no label.
        if (position != newPathList.size - 1) {
            tvPosition.text = "" + position + "/" + lastPathList.size
        }
        // Any path containing ".mp4" is treated as a video page, whatever else the string holds.
        if (path.contains(".mp4")) {
            hasVideo = true
            flVideo.visibility = View.VISIBLE
            // The video path is set after a one-second timer, and only for paths containing
            // "http". onComplete runs on the timer's thread, so the call is posted to the UI
            // thread.
            Observable.timer(1, TimeUnit.SECONDS).subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {}
                override fun onNext(aLong: Long) {}
                override fun onError(e: Throwable) {}
                override fun onComplete() {
                    if (path.contains("http")) {
                        mContext.runOnUiThread { vv.setVideoPath(path) }
                    }
                }
            })
            // Once prepared, the video seeks to its start, the spinner and cover image are hidden,
            // and the play button is shown.
            vv.setOnPreparedListener {
                Log.e("视频", "开始")
                vv.seekTo(0)
                cpb.visibility = View.GONE
                ivPlay.visibility = View.VISIBLE
                ivBg.visibility = View.GONE
            }
            // Returning false lets VideoView continue its own error handling after the spinner is
            // hidden and progress ticking stops.
            vv.setOnErrorListener { mp, what, extra ->
                Log.e("视频", "异常")
                cpb.visibility = View.GONE
                ivPlay.visibility = View.VISIBLE
                cancelTimer()
                false
            }
            // The bar is set full on completion, and the shared timer is stopped.
            vv.setOnCompletionListener { mp ->
                Log.e("视频", "完成")
                pb.progress = 100
                ivPlay.visibility = View.VISIBLE
                cancelTimer()
            }
            // The previous timer is cancelled first, so only one timer ticks across all pages.
            // Starting another page's video stops the earlier page's bar but not its playback.
            ivPlay.setOnClickListener {
                vv.start()
                //开启计时器，监听播放进度
                cancelTimer()
                timer = Timer()
                // Progress is sampled immediately and then every 200 ms on the Timer's own thread.
                timer!!.schedule(MyTimerTask(vv, pb), 0, 200)
                ivPlay.visibility = View.GONE
            }
            // Tapping the video area pauses it and opens the preview. position-1 turns the adapter
            // position into an index of lastPathList, e.g. position 2 → index 1.
            flVideo.setOnClickListener {
                vv.pause()
                ivPlay.visibility = View.VISIBLE
                KLog.e("----position=" + (position - 1))
                val infos = ArrayList<ImageViewInfo>()
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                // Each original path becomes a preview entry, and all entries share the tapped
                // view's on-screen rect as bounds. Video paths use the two-argument constructor
                // with the path passed twice.
                for (prev in lastPathList) {
                    var mImageViewInfo: ImageViewInfo? = null
                    if (prev.contains(".mp4")) {
                        mImageViewInfo = ImageViewInfo(prev, prev)
                        mImageViewInfo.bounds = rect
                        infos.add(mImageViewInfo)
                    } else {
                        mImageViewInfo = ImageViewInfo(prev)
                        mImageViewInfo.bounds = rect
                        infos.add(mImageViewInfo)
                    }
                }
                CommonTool.toPreview(mContext, position - 1, infos)
            }
        } else {
            flVideo.visibility = View.GONE
            iv.visibility = View.VISIBLE
            Glide.with(mContext).load(newPathList[position]).into(iv)
            iv.setOnClickListener {
                val infos = ArrayList<ImageViewInfo>()
                val rect = Rect()
                it.getGlobalVisibleRect(rect)
                for (prev in lastPathList) {
                    val mImageViewInfo: ImageViewInfo
                    if (prev.contains(".mp4")) {
                        mImageViewInfo = ImageViewInfo(prev, prev)
                        mImageViewInfo.bounds = rect
                        infos.add(mImageViewInfo)
                    } else {
                        mImageViewInfo = ImageViewInfo(prev)
                        mImageViewInfo.bounds = rect
                        infos.add(mImageViewInfo)
                    }
                }
                // Same index mapping as the video branch: the adapter position minus one.
                CommonTool.toPreview(mContext, position - 1, infos)
            }
        }

        // The inflated view itself is the page key, which is why isViewFromObject compares by
        // identity.
        container.addView(itemView)
        return itemView
    }

    /**
     * Runs on the Timer thread; it reads the player's position and duration there and posts only
     * the bar update to the UI thread. It does nothing while the player is not playing.
     */
    inner class MyTimerTask(private val player: VideoView?, val pb: ProgressBar) : TimerTask() {
        override fun run() {
            if (player != null && player.isPlaying) {
                TimerConvert.timeParse(player.currentPosition)
                val progress = TimerConvert.timeToProgress(player.currentPosition, player.duration)
                mContext.runOnUiThread { pb.progress = progress }
            }
        }
    }

    /**
     * Only removes the view; playback and the shared timer are left running.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    /**
     * Safe to call repeatedly: the null check skips the cancel once the timer is cleared.
     */
    fun cancelTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer = null
        }
    }

    fun onDestory() {
        cancelTimer()
    }
}
