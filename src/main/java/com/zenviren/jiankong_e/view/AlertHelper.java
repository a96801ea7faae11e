/*
 * Shows a configurable dialog that the back key cannot dismiss: the caller gives an HTML message,
 * button labels, click listeners and flags that show or hide the input field, the cancel button
 * and the OK button. The latest dialog and its input field are kept in static fields, so closeTips
 * and readers of content act on whichever dialog was shown last. After show(), the window is
 * resized to a share of the default display, then the custom layout is set and filled in.
 */
package com.zenviren.jiankong_e.view;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.zenviren.jiankong_e.R;
import com.zenviren.jiankong_e.util.LogWriter;

public class AlertHelper {

	
	
	public static Typeface typefacenormal =Typeface.create("\u03a2\ufffd\ufffd\ufffd\u017a\ufffd",Typeface.NORMAL);
	public static Typeface typefacebold =Typeface.create("\u03a2\ufffd\ufffd\ufffd\u017a\ufffd",Typeface.BOLD);
	public static EditText content;
	public static AlertDialog dlg;
	/**
	 * showtips
	 * @param context 
	 * @param isshowcancel 
	 * @param iscontent 
	 * @param okstring 
	 * @param cancelstring 
	 * @param message 
	 * @param titlestring 
	 * @param okclick 确定监听
	 * @param cancelclick 取消监听
	 */	
	public static void showTips(Context context,String titlestring,String message,boolean isshowcancel,boolean isshowclose,boolean isshowok,boolean iscontent,String okstring,String cancelstring, android.view.View.OnClickListener okclick, android.view.View.OnClickListener cancelclick) {
		try {
			dlg = new AlertDialog.Builder(context).setCancelable(false).create();
			dlg.show();
			WindowManager.LayoutParams params=dlg.getWindow().getAttributes();
			WindowManager m = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			Display d = m.getDefaultDisplay();
			// On a 1080×1920 display the dialog becomes 864 px wide (0.8×1080) and 576 px high
			// (0.3×1920); the int casts drop any fraction.
			params.height = (int) (d.getHeight() * 0.3);
			params.width = (int)(d.getWidth()*0.8);
			dlg.getWindow().setAttributes(params);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		Window window = dlg.getWindow();
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.alertdialog_showtxt);

		TextView text = (TextView) window.findViewById(R.id.AlertDialogText);
		Button ok = (Button) window.findViewById(R.id.btn_ok);
	
		Button cancel = (Button) window.findViewById(R.id.btn_cancel);
		content = (EditText) window.findViewById(R.id.content);
		text.setTypeface(typefacenormal);
		ok.setTypeface(typefacebold);
		cancel.setTypeface(typefacebold);
		
		
		// The message is parsed as HTML, so tags such as <br> or <b> are rendered rather than
		// shown as text.
		text.setText(Html.fromHtml(message));
		if(iscontent){
			content.setVisibility(View.VISIBLE);
		}else{
			content.setVisibility(View.GONE);
		}
		if(isshowcancel){
			cancel.setVisibility(View.VISIBLE);
			cancel.setText(cancelstring);
		}else
		{
			cancel.setVisibility(View.GONE);
		}
		if(isshowok){
			ok.setVisibility(View.VISIBLE);
		}else
		{
			ok.setVisibility(View.GONE);
		}
		// The OK label is set whether or not the button is visible, while the cancel label is
		// applied only when isshowcancel is true.
		ok.setText(okstring);
		ok.setOnClickListener(okclick);
		cancel.setOnClickListener(cancelclick);
	}

	/**
	 * close tips
	 */
	public static void closeTips() {
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		LogWriter.getInstance().printE("asp", "\ufffd\ufffd\ufffd\ufffdThread");
		dlg.dismiss();
	}
	
	
}
