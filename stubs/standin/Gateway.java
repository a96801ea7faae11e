package standin;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the home gateway device (智控主机), for runs and tests on this machine.
 * Plain Java UDP: listens on GATEWAY_PORT (16000, all interfaces), answers each request of the app
 * from its own state to the request's source IP at REPLY_PORT (16001), and pushes alarms, disarm
 * reports, door calls, new terminals and find-phone messages on command to the last phone it heard
 * from. It builds and parses the bytes itself from the byte layout (not with the app's codecs):
 * head = tag[6] cmd[1] cmd_type[1] (0 request, 1 reply/push) sn[32] (40 B); alarm and intercom
 * messages add AB_IN_DOOR_ADDR[20] (60 B); integers big-endian; strings UTF-8 in zero-padded slots.
 * Run: java standin.Gateway [port], then type commands (the start line lists them).
 */
public class Gateway {
    public static final int GATEWAY_PORT = 16000, REPLY_PORT = 16001, NOTIFY_PORT = 16002, CALL_PORT = 16003, TERM_PORT = 16004;
    static final int HEAD = 40, BODY_HEAD = 60;

    static class Zone { int number; String name; Zone(int n, String s) { number = n; name = s; } }
    static class Scene { int[] types = new int[8]; String name; String[] gpio = new String[8]; int gpioNum, buzz, gpioCount; }
    static class Term { byte[] mac; String name; int role, allowed, connected;
        Term(byte[] m, String n, int r, int a, int c) { mac = m; name = n; role = r; allowed = a; connected = c; } }

    // state
    final List<Zone> zones = new ArrayList<>();
    final List<Scene> scenes = new ArrayList<>();
    int active = 0, enable = 0;
    String alarmPw = "123456";
    final List<Term> terms = new ArrayList<>();
    int wifiMode = 0, pwMode = 1, wanType = 1, wanStatus = 1;
    String ssid = "ZhiKong-8F2A", wifiPw = "12345678", wanUser = "", wanPw = "", wanIp = "127.0.0.1";
    final List<String> doors = new ArrayList<>(Arrays.asList("1号楼门口机", "2号楼门口机", "小区大门"));
    String centreIp = "127.0.0.1", monitorIp = "127.0.0.1", localIp = "127.0.0.1", cloudIp = "127.0.0.1";
    int monitorLimit = 1;
    String monitoring;
    static final String CENTRE = "管理中心";

    final DatagramSocket socket;
    volatile InetAddress phone;
    byte[] phoneTag = new byte[6], phoneSn = new byte[32];
    final Map<String, InetAddress> phones = new HashMap<>();

    Gateway(int port) throws Exception {
        phone = InetAddress.getByName("127.0.0.1");
        String[][] z = { { "1", "客厅门磁" }, { "2", "卧室红外" }, { "3", "厨房烟感" }, { "4", "阳台窗磁" } };
        for (String[] e : z) zones.add(new Zone(Integer.parseInt(e[0]), e[1]));
        String[] names = { "在家", "离家", "睡眠" };
        for (int i = 0; i < names.length; i++) {
            Scene s = new Scene();
            s.name = names[i];
            for (int j = 0; j < 8; j++) {
                s.gpio[j] = j < zones.size() ? zones.get(j).name : "";
                s.types[j] = j < zones.size() ? (i == 1 ? 1 : (j == 1 ? 0 : 1)) : 0;
            }
            s.gpioNum = zones.size(); s.gpioCount = zones.size(); s.buzz = 1;
            scenes.add(s);
        }
        terms.add(new Term(new byte[] { 0x02, 0x11, 0x22, 0x33, 0x44, 0x01 }, "爸爸的手机", 1, 1, 1));
        terms.add(new Term(new byte[] { 0x02, 0x11, 0x22, 0x33, 0x44, 0x02 }, "妈妈的手机", 2, 1, 0));
        terms.add(new Term(new byte[] { 0x02, 0x11, 0x22, 0x33, 0x44, 0x03 }, "客厅电视", 4, 1, 1));
        socket = new DatagramSocket(null);
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(port));
    }

    /** Starts the gateway on port (GATEWAY_PORT when 0) in a daemon thread. */
    public static Gateway start(int port) {
        try {
            final Gateway g = new Gateway(port == 0 ? GATEWAY_PORT : port);
            Thread t = new Thread(g::loop, "standin-gateway");
            t.setDaemon(true);
            t.start();
            return g;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static Gateway start() { return start(GATEWAY_PORT); }

    public void stop() { socket.close(); }

    void loop() {
        byte[] buf = new byte[4096];
        while (!socket.isClosed()) {
            DatagramPacket p = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(p);
                handle(Arrays.copyOf(p.getData(), p.getLength()), p.getAddress());
            } catch (Exception e) {
                if (!socket.isClosed()) log("error: " + e);
            }
        }
    }

    // ---- bytes
    static class Out {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        Out u8(int v) { b.write(v); return this; }
        Out u16(int v) { return u8(v >> 8).u8(v); }
        Out u32(int v) { return u16(v >> 16).u16(v); }
        Out raw(byte[] r) { b.write(r, 0, r.length); return this; }
        Out str(String s, int len) { return raw(Arrays.copyOf((s == null ? "" : s).getBytes(StandardCharsets.UTF_8), len)); }
        byte[] bytes() { return b.toByteArray(); }
    }

    static class In {
        byte[] d; int p;
        In(byte[] d, int p) { this.d = d; this.p = p; }
        byte[] raw(int len) { byte[] r = new byte[len]; if (p < d.length) System.arraycopy(d, p, r, 0, Math.min(len, d.length - p)); p += len; return r; }
        int u(int len) { int v = 0; for (byte x : raw(len)) v = (v << 8) | (x & 0xFF); return v; }
        String str(int len) { byte[] r = raw(len); int n = 0; while (n < len && r[n] != 0) n++; return new String(r, 0, n, StandardCharsets.UTF_8); }
        boolean more() { return p < d.length; }
    }

    static Out head(int cmd, byte[] tag, byte[] sn) { return new Out().raw(tag).u8(cmd).u8(1).raw(sn); }
    /** The 60-byte head of alarm and intercom messages (head + AB_IN_DOOR_ADDR). */
    static Out bodyHead(int cmd, byte[] tag, byte[] sn, byte[] addr) { return head(cmd, tag, sn).raw(Arrays.copyOf(addr, 20)); }
    /** Intercom "cancel" layout: body head, msg_len2, sn32, error_code1, res2 (97 B). */
    static Out cancel(int cmd, byte[] tag, byte[] sn, byte[] addr, int error, int extra) {
        return bodyHead(cmd, tag, sn, addr).u16(BODY_HEAD + 37 + extra).raw(sn).u8(error).u16(0);
    }

    static String hex(byte[] b) { StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x & 0xFF)); return s.toString(); }

    // ---- requests
    synchronized void handle(byte[] d, InetAddress from) throws Exception {
        if (d.length < 8 || d[7] != 0) return;
        int cmd = d[6] & 0xFF;
        In h = new In(d, 0);
        byte[] tag = h.raw(6); h.raw(2);
        byte[] sn = h.raw(32);
        phone = from; phoneTag = tag; phoneSn = sn;
        phones.put(hex(tag), from);
        byte[] addr = new In(d, HEAD).raw(20);
        In in = new In(d, BODY_HEAD);
        Out o;
        int port = REPLY_PORT;
        log("request " + cmd + " (" + d.length + " B) from " + from.getHostAddress() + " tag " + hex(tag));
        switch (cmd) {
            case 180: // zones -> code1, count4, N x (number4, name64)
                o = bodyHead(cmd, tag, sn, addr).u8(0).u32(zones.size());
                for (Zone z : zones) o.u32(z.number).str(z.name, 64);
                break;
            case 181: { // set zones: same layout -> code1
                in.u(1);
                int n = in.u(4);
                List<Zone> l = new ArrayList<>();
                for (int i = 0; i < n && in.more(); i++) l.add(new Zone(in.u(4), in.str(64)));
                if (n > 0 && l.size() == n) { zones.clear(); zones.addAll(l); }
                o = bodyHead(cmd, tag, sn, addr).u8(l.size() == n ? 0 : 1);
                break;
            }
            case 182: // scenes -> errorcode1, prof_num1, active1, enable1, N x PRO_NODE (587 B)
                o = bodyHead(cmd, tag, sn, addr).u8(0).u8(scenes.size()).u8(active).u8(enable);
                for (Scene s : scenes) {
                    for (int t : s.types) o.u8(t);
                    o.str(s.name, 64);
                    for (String g : s.gpio) o.str(g, 64);
                    o.u8(s.gpioNum).u8(s.buzz).u8(s.gpioCount);
                }
                break;
            case 183: { // set scenes: same layout -> code1 (the arm state stays: 184 changes it)
                in.u(1);
                int n = in.u(1);
                in.u(2);
                List<Scene> l = new ArrayList<>();
                for (int i = 0; i < n && in.more(); i++) {
                    Scene s = new Scene();
                    for (int j = 0; j < 8; j++) s.types[j] = in.u(1);
                    s.name = in.str(64);
                    for (int j = 0; j < 8; j++) s.gpio[j] = in.str(64);
                    s.gpioNum = in.u(1); s.buzz = in.u(1); s.gpioCount = in.u(1);
                    l.add(s);
                }
                boolean ok = n > 0 && l.size() == n;
                if (ok) { scenes.clear(); scenes.addAll(l); if (active >= n) active = 0; }
                o = bodyHead(cmd, tag, sn, addr).u8(ok ? 0 : 1);
                break;
            }
            case 184: { // arm/disarm: alarm_pw8, ena1, index1 -> code1 (disarm checks the password)
                String pw = in.str(8);
                int ena = in.u(1), index = in.u(1);
                int code = 0;
                if (ena == 1 && index < scenes.size()) { active = index; enable = 1; }
                else if (ena == 0 && pw.equals(alarmPw)) enable = 0;
                else code = 1;
                log(code == 0 ? (enable == 1 ? "armed: " + scenes.get(active).name : "disarmed") : "arm/disarm refused");
                o = bodyHead(cmd, tag, sn, addr).u8(code);
                break;
            }
            case 193: { // password: old_pw8, new_pw8 -> code1
                String old = in.str(8), nw = in.str(8);
                boolean ok = old.equals(alarmPw) && !nw.isEmpty();
                if (ok) alarmPw = nw;
                o = bodyHead(cmd, tag, sn, addr).u8(ok ? 0 : 1);
                break;
            }
            case 176: // door list -> msg_len2, sn32, error_code1, device_counter1, res1, N x host_name20
                o = bodyHead(cmd, tag, sn, addr).u16(BODY_HEAD + 37 + 20 * doors.size()).raw(sn).u8(0).u8(doors.size()).u8(0);
                for (String s : doors) o.str(s, 20);
                break;
            case 178: // centre -> cancel layout + device_ip_address16
                o = cancel(cmd, tag, sn, addr, 0, 16).str(centreIp, 16);
                // the call is announced to the home's phones as a call (150); the calling phone ignores its own
                send(cancel(150, tag, sn, CENTRE.getBytes(StandardCharsets.UTF_8), 0, 20).str(CENTRE, 20).bytes(), from, CALL_PORT);
                break;
            case 174: { // monitor (RSP layout, device_name at +37) -> error1, res1, msg_len2, connection_limit1, ip16
                in.p += 37;
                String name = in.str(20);
                if (!doors.contains(name)) { // no such door station: the generic error 170, same layout
                    log("monitor refused, no door " + name);
                    o = bodyHead(170, tag, sn, addr).u8(1).u8(0).u16(BODY_HEAD + 21).u8(0).str("", 16);
                    break;
                }
                monitoring = name;
                log("monitor " + monitoring);
                o = bodyHead(cmd, tag, sn, addr).u8(0).u8(0).u16(BODY_HEAD + 21).u8(monitorLimit).str(monitorIp, 16);
                break;
            }
            case 175: // close monitor (cancel layout) -> cancel layout, error 0
                log("monitor closed " + monitoring);
                monitoring = null;
                o = cancel(cmd, tag, sn, addr, 0, 0);
                break;
            case 177: { // unlock (RSP layout, device_name at +37) -> cancel layout; an unknown door gets 170 with error 1
                in.p += 37;
                String name = in.str(20);
                boolean known = doors.contains(name);
                log(known ? "unlocked " + name : "unlock refused, no door " + name);
                o = cancel(known ? cmd : 170, tag, sn, addr, known ? 0 : 1, 0);
                break;
            }
            case 172: // the phone hangs up (RSP layout) -> cancel layout, error 0; the drop is announced to the home's phones
                log("call dropped by the phone");
                send(cancel(172, tag, sn, addr, 0, 0).bytes(), from, CALL_PORT);
                o = cancel(cmd, tag, sn, addr, 0, 0);
                break;
            case 150: // the phone's answer to a door call: no reply
                log("door call answer, cancelFlag " + new In(d, BODY_HEAD + 2).u(1) + " " + new In(d, BODY_HEAD + 4).str(20));
                return;
            case 202: { // edit (update): mode1, count1, N x INFO42 -> error1
                in.p = HEAD + 1;
                int n = in.u(1);
                for (int i = 0; i < n && in.more(); i++) {
                    Term t = new Term(in.raw(6), in.str(33), in.u(1), in.u(1), in.u(1));
                    terms.removeIf(x -> Arrays.equals(x.mac, t.mac));
                    terms.add(t);
                    log("update " + hex(t.mac) + " " + t.name);
                }
                o = head(cmd, tag, sn).u8(0);
                break;
            }
            case 201: // add: mode1, count1, N x INFO42 -> error1 (1 when a MAC is listed already)
            case 203: { // remove: the same layout -> error1 (1 when a MAC is not listed)
                in.p = HEAD + 1;
                int n = in.u(1), error = 0;
                for (int i = 0; i < n && in.more(); i++) {
                    Term t = new Term(in.raw(6), in.str(33), in.u(1), in.u(1), in.u(1));
                    boolean listed = terms.stream().anyMatch(x -> Arrays.equals(x.mac, t.mac));
                    if (listed == (cmd == 201)) { error = 1; continue; }
                    if (cmd == 201) terms.add(t); else terms.removeIf(x -> Arrays.equals(x.mac, t.mac));
                    log((cmd == 201 ? "add " : "remove ") + hex(t.mac) + " " + t.name);
                }
                o = head(cmd, tag, sn).u8(error);
                break;
            }
            case 204: // terminals -> error1, count1, N x INFO42
                o = head(cmd, tag, sn).u8(0).u8(terms.size());
                for (Term t : terms) info(o, t);
                break;
            case 206: // Wi-Fi mode -> error1, mode1
                o = head(cmd, tag, sn).u8(0).u8(wifiMode);
                break;
            case 207: // set Wi-Fi mode: mode1 -> error1
                wifiMode = new In(d, HEAD).u(1);
                o = head(cmd, tag, sn).u8(0);
                break;
            case 208: // Wi-Fi -> error1, ssid33, passwd_mode1, passwd33
                o = head(cmd, tag, sn).u8(0).str(ssid, 33).u8(pwMode).str(wifiPw, 33);
                break;
            case 209: // set Wi-Fi: error1, ssid33, passwd_mode1, passwd33 -> error1
                in.p = HEAD + 1;
                ssid = in.str(33); pwMode = in.u(1); wifiPw = in.str(33);
                o = head(cmd, tag, sn).u8(0);
                break;
            case 210: // WAN -> error1, wan_type1, user33, passwd33, wan_status1, ipaddr16
                o = head(cmd, tag, sn).u8(0).u8(wanType).str(wanUser, 33).str(wanPw, 33).u8(wanStatus).str(wanIp, 16);
                break;
            case 211: // set WAN: the 210 layout -> mode1, code1, wan_type1, user33, passwd33, wan_status1
                in.p = HEAD + 1;
                wanType = in.u(1); wanUser = in.str(33); wanPw = in.str(33);
                o = head(cmd, tag, sn).u8(0).u8(0).u8(wanType).str(wanUser, 33).str(wanPw, 33).u8(wanStatus);
                break;
            case 213: { // find phone: tag6 cmd1 type1, sn32, itemMac6 -> ack sn32, error1; push the same to the target
                byte[] mac = new In(d, HEAD).raw(6);
                InetAddress target = phones.getOrDefault(hex(mac), phone);
                log("find phone " + hex(mac) + " at " + target.getHostAddress());
                send(new Out().raw(mac).u8(213).u8(1).raw(sn).u8(0).bytes(), target, TERM_PORT);
                o = new Out().raw(tag).u8(213).u8(1).raw(sn).u8(0);
                break;
            }
            case 214: // query IP -> sn32, error1, cloud16, local16
                o = head(cmd, tag, sn).raw(sn).u8(0).str(cloudIp, 16).str(localIp, 16);
                break;
            default:
                log("no answer to command " + cmd);
                return;
        }
        send(o.bytes(), from, port);
    }

    static void info(Out o, Term t) { o.raw(Arrays.copyOf(t.mac, 6)).str(t.name, 33).u8(t.role).u8(t.allowed).u8(t.connected); }

    void send(byte[] b, InetAddress to, int port) {
        try {
            socket.send(new DatagramPacket(b, b.length, to, port));
            log("sent " + (b[6] & 0xFF) + " (" + b.length + " B) to " + to.getHostAddress() + ":" + port);
        } catch (Exception e) {
            log("send failed: " + e);
        }
    }

    // ---- pushes, to the last phone heard from
    /** Alarm 0x01: alarm2 (zone number), alarm_info2 (the zone the app shows; "alarm N" gives N to both), prot_mode8, delay_time8. */
    public synchronized void pushAlarm(int alarm, int alarmInfo) {
        Out o = bodyHead(0x01, phoneTag, phoneSn, new byte[0]).u16(alarm).u16(alarmInfo).u32(0).u32(0).u32(0).u32(0);
        send(o.bytes(), phone, NOTIFY_PORT);
    }

    /** Disarm report 0xBE (ena1 = 0, index1 = the active scene); the gateway disarms itself. */
    public synchronized void pushDisarm() {
        enable = 0;
        send(bodyHead(0xBE, phoneTag, phoneSn, new byte[0]).u8(0).u8(active).bytes(), phone, NOTIFY_PORT);
    }

    /** Door call 150: msg_len2, sn32, errorCode1, res2, device_name20 (also in AB_IN_DOOR_ADDR). */
    public synchronized void pushDoorCall(String deviceName) {
        byte[] name = Arrays.copyOf(deviceName.getBytes(StandardCharsets.UTF_8), 20);
        send(cancel(150, phoneTag, phoneSn, name, 0, 20).raw(name).bytes(), phone, CALL_PORT);
    }

    /** Door call cancelled by the door station (171), cancel layout. */
    public synchronized void pushCallCancel() { send(cancel(171, phoneTag, phoneSn, new byte[0], 0, 0).bytes(), phone, CALL_PORT); }

    /** Call dropped by the door station (172), cancel layout. */
    public synchronized void pushCallDrop() { send(cancel(172, phoneTag, phoneSn, new byte[0], 0, 0).bytes(), phone, CALL_PORT); }

    /** New terminal 205: mode1, count1, INFO42; the terminal joins the list (not yet allowed). */
    public synchronized void pushNewTerminal(String name) {
        Term t = new Term(new byte[] { 0x02, 0x11, 0x22, 0x33, 0x55, (byte) terms.size() }, name, 3, 0, 1);
        terms.removeIf(x -> Arrays.equals(x.mac, t.mac));
        terms.add(t);
        Out o = head(205, phoneTag, phoneSn).u8(0).u8(1);
        info(o, t);
        send(o.bytes(), phone, TERM_PORT);
    }

    /** Find phone 213 to the last phone: tag6 cmd1 type1, sn32, error_code1. */
    public synchronized void pushFindPhone() {
        send(new Out().raw(phoneTag).u8(213).u8(1).raw(phoneSn).u8(0).bytes(), phone, TERM_PORT);
    }

    static void log(String s) { System.out.println("[gateway] " + s); }

    /** One console command (also used by the app's start runner); false after quit. */
    public boolean command(String line) {
        Gateway g = this;
        String[] w = line.trim().split("\\s+", 2);
        String arg = w.length > 1 ? w[1] : "";
        switch (w[0]) {
            case "alarm": { String[] a = (arg.isEmpty() ? "1" : arg).split("\\s+");
                g.pushAlarm(Integer.parseInt(a[0]), Integer.parseInt(a.length > 1 ? a[1] : a[0])); break; }
            case "disarm": g.pushDisarm(); break;
            case "call": g.pushDoorCall(arg.isEmpty() ? g.doors.get(0) : arg); break;
            case "cancel": g.pushCallCancel(); break;
            case "drop": g.pushCallDrop(); break;
            case "newterm": g.pushNewTerminal(arg.isEmpty() ? "手机" : arg); break;
            case "findphone": g.pushFindPhone(); break;
            case "doors": synchronized (g) { // the door stations: doors NAME,NAME (none when empty)
                g.doors.clear();
                for (String d : arg.split(",")) if (!d.trim().isEmpty()) g.doors.add(d.trim());
                log("doors " + g.doors); } break;
            case "state": synchronized (g) {
                log("phone " + g.phone.getHostAddress() + ", scene " + g.scenes.get(g.active).name + (g.enable == 1 ? " armed" : " disarmed")
                        + ", pw " + g.alarmPw + ", terminals " + g.terms.size() + ", Wi-Fi " + g.ssid + " mode " + g.wifiMode); } break;
            case "quit": g.stop(); return false;
            case "": break;
            default: log("unknown command: " + line);
        }
        return true;
    }

    public static void main(String[] args) throws Exception {
        Gateway g = start(args.length > 0 ? Integer.parseInt(args[0]) : GATEWAY_PORT);
        log("listening on UDP " + g.socket.getLocalPort() + "; commands: alarm N [info], disarm, call NAME, cancel, drop, newterm NAME, findphone, doors NAME,NAME, state, quit");
        BufferedReader r = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = r.readLine()) != null; ) {
            if (!g.command(line)) return;
        }
    }
}
