package com.brimemex.smartvideointercom;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.R;
import com.brimemex.smartvideointercom.fragments.MainFragment;
import com.brimemex.smartvideointercom.interfaces.ButtonClickedListener;
import com.brimemex.smartvideointercom.interfaces.ButtonLongClickedListener;
import com.brimemex.smartvideointercom.utils.AddressBook;

import org.linphone.LinphonePreferences;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

public class MainActivity extends AppCompatActivity implements View.OnClickListener, ButtonClickedListener, ButtonLongClickedListener {

    private LinphonePreferences mPrefs;
    AddressBook addressBook;
    /**
     * Created with the activity object, so it already exists before onCreate runs.
     */
    MainFragment mainFragment = new MainFragment();

    static {
        GLibrary.getLibrary().i1("MTgwMA==");
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Native methods: calling them before their library is loaded throws UnsatisfiedLinkError.
     */
    private native void setThiz(LinphoneCore lc);
    private native void setMcastInfo(long nativeObject1, String obj_id, int port, int count);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intercom_main);
        getSupportFragmentManager().beginTransaction().replace(R.id.intercom_content, mainFragment).commit();
    }

    public void queryMcastInfo(LinphoneCore lc, LinphoneCall call, String id) {
    }

    protected String getMcastAddr(LinphoneCore lc, LinphoneCall call, String id) {
        // Always returns null, whatever core, call or id is passed.
        return null;
    }

    protected long nativePtr0 = 123;
    public long nativePtr1 = 345;

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onButtonClicked(int i) {
    }

    @Override
    public boolean onButtonLongClicked(int i) {
        return false;
    }

    /**
     * Here the get name comes before the save name, while FtpGetThread takes them in the reverse
     * order.
     */
    private void ftpGetTest(String server, String user, String password, String filename2Get, String filename2Save) {
    }

    private void httpGetTest(String request, String filename2Save) {
    }
}
