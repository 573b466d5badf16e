/*
 * Hands file downloads to the system DownloadManager, but skips any URL that already has a paused,
 * pending or running download. The saved file is named from the URL's id and format query
 * parameters and goes into the public Downloads folder. When no title is given, a string resource
 * is used for the notification.
 */
package ru.torvinor.repository.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment

import ru.torvinor.R

class DownloadRepositoryImpl(
    private val context: Context
) : DownloadRepository {

    private val TAG by lazy { DownloadRepositoryImpl::class.simpleName }
    private val downloadManager = context.getSystemService(DownloadManager::class.java)

    override suspend fun download(url: String, title: String?) {
        val uri = Uri.parse(url)
        val id = uri.getQueryParameter("id")
        val format = uri.getQueryParameter("format")
        // Checked before enqueueing, so repeated calls for the same URL don't start a second
        // transfer while the first is unfinished.
        if (isDownloadInProgress(url)) {
            return
        }
        downloadManager.enqueue(
            DownloadManager.Request(Uri.parse(url))
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setTitle(title ?: context.getString(R.string.resume_download))
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$id.$format"),
        )
    }

    private fun isDownloadInProgress(url: String): Boolean {
        // The status flags are OR-ed into one bitmask, so the query returns rows in any of the
        // three states.
        val query = DownloadManager.Query().setFilterByStatus(
            DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING
        )
        downloadManager.query(query).use { cursor ->
            while (cursor.moveToNext()) {
                val uriString =
                    cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_URI))
                // Rows match only by exact string equality with the URL, and use closes the cursor
                // on every return path.
                if (uriString == url) {
                    return true
                }
            }
        }
        return false
    }
}
