/*
 * Stateless helpers that format milliseconds as zero-padded mm:ss and scale a current position
 * against a total into a whole percentage.
 */
package com.lm.sgb.luckpan

class TimerConvert {
    companion object {
        /**
         * 毫秒时长转换为 mm:ss 格式
         */
        fun timeParse(duration: Int): String {
            var time = ""
            // Integer division drops leftover milliseconds, so 125999 gives minute 2 and second 5,
            // printed as 02:05.
            var minute = duration / 1000 / 60
            var second = duration / 1000 % 60
            if (minute < 10) {
                time += "0"
            }
            time += "$minute:"
            if (second < 10) {
                time += "0"
            }
            time += second
            return time
        }
        /**
         * 当前时长转换为百分比进度
         */
        fun timeToProgress(currentDuration: Int, totalDuration: Int): Int {
            return (currentDuration * 100.0 / totalDuration).toInt()
        }
    }
}
