/*
 * Loads the downloaded file as the activity's address book and shows its version, or shows that
 * the file could not be read.
 */
package com.brimemex.smartvideointercom;

import android.widget.Toast;

import com.brimemex.smartvideointercom.utils.AddressBook;

import java.io.File;

class FtpGetThreadRunnable3 implements Runnable {
    final FtpGetThread ftpGetThread;

    FtpGetThreadRunnable3(FtpGetThread thread) {
        this.ftpGetThread = thread;
    }

    /**
     * The file was saved: it becomes the address book.
     */
    public void run() {
        MainActivity activity = ftpGetThread.mainActivity;
        try {
            // The field is assigned only if the constructor succeeds, so a file that cannot be
            // parsed leaves the previous address book in place.
            activity.addressBook = new AddressBook(activity, new File(ftpGetThread.filename2Save));
            Toast.makeText(activity, "地址簿已更新, 版本 " + AddressBook.getVersion(), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            Toast.makeText(activity, "地址簿无法读取: " + ftpGetThread.filename2Save, Toast.LENGTH_LONG).show();
        }
    }
}
