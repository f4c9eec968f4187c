/*
 * Receives an OkHttp image download, decodes it to a bitmap and writes it as a full-quality JPEG
 * into a TTSH folder on external storage. It then adds the file to the media store and asks the
 * gallery to rescan it. Both callbacks run on OkHttp's worker thread, so every result message goes
 * through showToast, which posts to the main thread.
 */
package com.framework.utils

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class DownloadImageCallback(private val context: Context) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        // OkHttp calls back on a worker thread that has no Looper, which Toast needs, so the
        // toast is posted to the main thread.
        showToast("保存失败")
    }

    override fun onResponse(call: Call, response: Response) {
        val dir = File(Environment.getExternalStorageDirectory(), "TTSH")
        if (!dir.exists()) dir.mkdir()
        val inputStream = response.body()!!.byteStream()
        // use closes the response once decoding ends. A body that cannot be decoded as an image
        // yields null, which is handled next.
        val bitmap = response.use { BitmapFactory.decodeStream(inputStream) }
        if (bitmap == null) {
            showToast("保存失败")
            return
        }
        // The millisecond clock names the file, e.g. 1234567 ms gives 1234567.jpg.
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val file = File(dir, fileName)
        file.createNewFile()
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG,100,outputStream)
            outputStream.flush()
            outputStream.close()
        }

        try {
            // If the file is not found, only the stack trace is printed, and the broadcast and
            // success message still follow.
            MediaStore.Images.Media.insertImage(context.contentResolver, file.absolutePath, fileName, null)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        // 最后通知图库更新
        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$file")))
        showToast("保存成功"+file.path)

    }

    private fun showToast(text: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context,text,Toast.LENGTH_LONG).show()
        }
    }

}
