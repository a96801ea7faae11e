/*
 * Shows a modal dialog with a custom layout holding a message text, an input field and OK and
 * cancel buttons, wiring the caller's listeners to the buttons, and closes it on request. The
 * dialog and its input field sit in static fields, so each showTips call replaces them: closeTips
 * dismisses whichever dialog was shown last, and callers read the typed text through content. Both
 * typefaces are created once when the class loads and reused by every dialog.
 */
package com.zenviren.jiankong_e.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.util.LogWriter;

public class Alert {

	
	
	public static Typeface typefacenormal =Typeface.create("\u03a2\ufffd\ufffd\ufffd\u017a\ufffd",Typeface.NORMAL);
	public static Typeface typefacebold =Typeface.create("\u03a2\ufffd\ufffd\ufffd\u017a\ufffd",Typeface.BOLD);
	public static EditText content;
	public static AlertDialog dlg;
	/**
	 * showtips
	 * @param context 
	 * @param okclick 确定监听
	 * @param cancelclick 取消监听
	 */	
	public static void showTips(Context context, android.view.View.OnClickListener okclick, android.view.View.OnClickListener cancelclick) {
		try {
			dlg = new AlertDialog.Builder(context).setCancelable(false).create();
			dlg.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dlg.getWindow();
		// Clearing FLAG_ALT_FOCUSABLE_IM after show() lets the EditText in the custom layout bring
		// up the soft keyboard, which an AlertDialog otherwise keeps away.
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.alertdialog);

		TextView text = (TextView) window.findViewById(R.id.AlertDialogText);
		Button ok = (Button) window.findViewById(R.id.btn_ok);
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		content = (EditText) window.findViewById(R.id.content);
		text.setTypeface(typefacenormal);
		ok.setTypeface(typefacebold);
		cancel.setTypeface(typefacebold);
		ok.setOnClickListener(okclick);
		cancel.setOnClickListener(cancelclick);
	}

	/**
	 * close tips
	 */
	public static void closeTips() {
		try {
			// The calling thread is blocked for 2000 ms before dismissing, so the dialog stays up
			// at least that long after the call.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		LogWriter.getInstance().printE("asp", "\ufffd\ufffd\ufffd\ufffdThread");
		dlg.dismiss();
	}
	
	
}
