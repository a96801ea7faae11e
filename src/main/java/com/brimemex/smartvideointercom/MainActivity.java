package com.brimemex.smartvideointercom;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gdog.GLibrary;
import com.zenviren.jiankong_e.R;
import com.brimemex.smartvideointercom.fragments.MainFragment;
import com.brimemex.smartvideointercom.interfaces.ButtonClickedListener;
import com.brimemex.smartvideointercom.interfaces.ButtonLongClickedListener;
import com.brimemex.smartvideointercom.utils.AddressBook;

import org.linphone.LinphoneManager;
import org.linphone.LinphonePreferences;
import org.linphone.LinphoneService;
import org.linphone.core.LinphoneCall;
import org.linphone.core.LinphoneCore;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;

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
     * Hands this activity to the engine, which asks it (queryMcastInfo) for each call's multicast group.
     */
    private void setThiz(LinphoneCore lc) {
        lc.setThiz(this);
    }

    /**
     * Tells the engine (reached through LinphoneManager) to send the current call's video to the group obj_id.
     */
    private void setMcastInfo(long nativeObject1, String obj_id, int port, int count) {
        LinphoneManager.getLc().setMcastInfo(obj_id, port, count);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intercom_main);
        getSupportFragmentManager().beginTransaction().replace(R.id.intercom_content, mainFragment).commit();
        try {
            addressBook = new AddressBook(this, R.xml.addressbook);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!LinphoneService.isReady()) {
            startService(new Intent(Intent.ACTION_MAIN).setClass(this, LinphoneService.class));
        }
        LinphoneCore lc = LinphoneManager.getLc();
        setThiz(lc);
        lc.addListener(new MainActivityCoreListener(this));
        new Timer(true).schedule(new MainActivityTimerTask(this), 500, 500);
        // a newer address book from the estate's server, by FTP and by HTTP
        ftpGet(System.getProperty("ftp.server", "203.0.113.10"), "intercom", "intercom", "AddressBook.xml",
                new File(getFilesDir(), "AddressBook.xml").getPath());
        httpGet(System.getProperty("server.url", "http://203.0.113.10/") + "intercom/AddressBook.xml",
                new File(getFilesDir(), "AddressBook_http.xml").getPath());
    }

    public void queryMcastInfo(LinphoneCore lc, LinphoneCall call, String id) {
        String group = getMcastAddr(lc, call, id);
        if (group == null) return;
        int count = 0;
        ArrayList<AddressBook.Address> list;
        for (int i = 0; (list = AddressBook.getAddressList(i)) != null; i++) {
            if (group.equals(list.get(0).group)) count += list.size();
        }
        setMcastInfo(nativePtr1, group, MCAST_PORT, count);
    }

    protected String getMcastAddr(LinphoneCore lc, LinphoneCall call, String id) {
        return AddressBook.getMcastIp(id);
    }

    /** The video port of a call's multicast group. */
    static final int MCAST_PORT = 9078;

    protected long nativePtr0 = 123;
    public long nativePtr1 = 345;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The call button: calls the address book's entry for the dialled room, zone, unit, floor,
     * building and extension (each padded with zeros to its width in the entry's ro).
     */
    @Override
    public void onButtonClicked(int buttonId) {
        if (buttonId != R.id.call) return;
        String ro = digits(R.id.zone, 3) + digits(R.id.building, 3) + digits(R.id.unit, 3) + digits(R.id.floor, 3)
                + digits(R.id.room, 3) + digits(R.id.ext, 2);
        AddressBook.Address address = AddressBook.getAddressByRo(ro);
        if (address == null) {
            Toast.makeText(this, "地址簿中没有 " + ro, Toast.LENGTH_SHORT).show();
            return;
        }
        LinphoneManager.getLc().invite(address.ip);
    }

    private String digits(int id, int width) {
        String s = ((TextView) findViewById(id)).getText().toString().trim();
        while (s.length() < width) s = "0" + s;
        return s;
    }

    /**
     * A long press on one of the address fields clears it.
     */
    @Override
    public boolean onButtonLongClicked(int buttonId) {
        if (buttonId == R.id.call) return false;
        ((TextView) findViewById(buttonId)).setText("");
        return true;
    }

    /**
     * Here the get name comes before the save name, while FtpGetThread takes them in the reverse
     * order.
     */
    private void ftpGet(String server, String user, String password, String filename2Get, String filename2Save) {
        FtpGetThread thread = new FtpGetThread(this, server, user, password, filename2Save, filename2Get);
        thread.start();
        new Timer(true).schedule(new FtpTimeoutTask(this, thread), TIMEOUT);
    }

    private void httpGet(String request, String filename2Save) {
        HttpGetThread thread = new HttpGetThread(this, request, filename2Save);
        thread.start();
        new Timer(true).schedule(new HttpTimeoutTask(this, thread), TIMEOUT);
    }

    /** How long a download may take before its time-out task stops it. */
    static final long TIMEOUT = 3000;
}
