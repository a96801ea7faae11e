/*
 * Groups the UDP steps shared by the receive and send services. send holds off while any receive
 * service has registered through expectReply but has not yet bound REPLY_PORT. It waits up to five
 * seconds on the class monitor. bind releases that hold once the port is bound or the bind fails.
 * receive returns exact-length copies, or null on timeout, and post hands results to a UI handler.
 */
package com.zenviren.jiankong_e.service;

import android.os.Handler;

import com.zenviren.jiankong_e.util.ConstantUtil;
import com.zenviren.jiankong_e.util.HTTPUrl;
import com.zenvelix.hex.service.CommonMethods;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.Arrays;

/**
 * 收发UDP的公共步骤：请求发往主机的 GATEWAY_PORT，回复和推送在绑定的端口上接收。
 */
public class UdpUtil {

	/** 已启动、还没绑定回复端口的接收服务个数：界面先启动接收服务再启动发送服务，请求要等它们都绑定好再发（回复只到最后绑定的那个） */
	private static int replyPending;

	/**
	 * 主机地址：ConstantUtil.ip 不为空时用它，否则用 HTTPUrl.address
	 */
	public static InetAddress getAddress() throws IOException {
		String ip = ConstantUtil.ip;
		if (ip == null || ip.trim().equals("")) {
			ip = HTTPUrl.address;
		}
		return InetAddress.getByName(ip.trim());
	}

	/**
	 * 发送到主机（getSend 出错时 data 为 null，不发送）
	 */
	public static void send(DatagramSocket socket, byte[] data) throws IOException {
		if (data == null) {
			return;
		}
		synchronized (UdpUtil.class) {
			// If a receiver never binds, the request still goes out after 5000 ms rather than
			// blocking forever.
			long end = System.currentTimeMillis() + 5000;
			while (replyPending > 0 && System.currentTimeMillis() < end) {
				try {
					// wait releases the class lock, so bind can decrement the count. The remaining
					// time is recomputed on each pass, so early wakeups cannot stretch past the
					// deadline.
					UdpUtil.class.wait(end - System.currentTimeMillis());
				} catch (InterruptedException e) {
					// An interrupt stops the waiting, and the packet is sent anyway.
					break;
				}
			}
		}
		// The host address is resolved again on each send, so a change to ConstantUtil.ip takes
		// effect on the next request.
		socket.send(new DatagramPacket(data, data.length, getAddress(), CommonMethods.GATEWAY_PORT));
	}

	/**
	 * 接收回复的服务在 onStart 里（主线程上，先于它的发送服务）登记，绑定 REPLY_PORT 后（或绑定出错时）注销
	 */
	public static synchronized void expectReply() {
		replyPending++;
	}

	/**
	 * 绑定接收端口（可重用地址），timeout 为 0 时一直等待
	 */
	public static DatagramSocket bind(int port, int timeout) throws SocketException {
		DatagramSocket socket;
		try {
			// The socket is created unbound, so address reuse can be switched on before the bind.
			socket = new DatagramSocket(null);
			socket.setReuseAddress(true);
			socket.bind(new InetSocketAddress(port));
		} finally {
			// This runs in finally, so a failed bind still releases the waiting senders. Binding
			// any other port leaves the count alone.
			if (port == CommonMethods.REPLY_PORT) {
				synchronized (UdpUtil.class) {
					replyPending--;
					UdpUtil.class.notifyAll();
				}
			}
		}
		socket.setSoTimeout(timeout);
		return socket;
	}

	/**
	 * 接收一个数据包，超时返回null
	 */
	public static byte[] receive(DatagramSocket socket) throws IOException {
		// 65536 bytes covers the largest UDP payload, so no datagram is cut short.
		DatagramPacket packet = new DatagramPacket(new byte[65536], 65536);
		try {
			socket.receive(packet);
		} catch (SocketTimeoutException e) {
			return null;
		}
		// Only the received length is copied, not the whole buffer.
		return Arrays.copyOf(packet.getData(), packet.getLength());
	}

	/**
	 * 把结果交给界面的handler：what = 命令字（超时为-1），obj = 解析结果
	 */
	public static void post(Handler handler, int what, Object obj) {
		if (handler != null) {
			handler.obtainMessage(what, obj).sendToTarget();
		}
	}

	public static void close(DatagramSocket socket) {
		if (socket != null) {
			socket.close();
		}
	}
}
