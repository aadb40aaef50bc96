/*
 * Receives UDP datagrams, unicast or multicast, and exposes them as a byte stream of unknown
 * length. open resolves the URI host and port, creates a MulticastSocket that joins the group or a
 * plain DatagramSocket, and applies the timeout and receive buffer size. read then takes one
 * datagram at a time into a single reused buffer and hands it out over one or more calls. close
 * leaves the group and releases the socket, and read relies on the socket that open created.
 */
package com.google.android.exoplayer2.source.iptv;

import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;

public class UdpDataSource extends BaseDataSource {

    public static final int DEFAULT_PACKET_SIZE = 1480;
    public static final int MAX_PACKET_SIZE = 65507;
    public static final int DEFAULT_RECEIVE_BUFFER_SIZE = 2097152;
    public static final int DEFAULT_TIMEOUT_MS = 8 * 1000; // 8s

    @Nullable
    protected Uri uri;
    @Nullable
    DatagramSocket socket;

    @Nullable
    private MulticastSocket multicastSocket;
    @Nullable
    private InetAddress address;
    @Nullable
    private InetSocketAddress socketAddress;
    private boolean opened;

    private final int receiveBufferSize;
    private final int timeoutMs;

    private final byte[] packetBuffer;
    private final DatagramPacket packet;

    /**
     * Unread bytes of the current datagram; a new datagram is received only when this reaches
     * zero.
     */
    private int bytesRemaining;

    /** Creates a UDP data source. */
    public UdpDataSource() {
        this(DEFAULT_PACKET_SIZE);
    }

    /** Creates a multicast data source with custom packetSize. */
    public UdpDataSource(int packetSize) {
        this(packetSize, DEFAULT_RECEIVE_BUFFER_SIZE, DEFAULT_TIMEOUT_MS);
    }

    /** Creates a multicast data source with custom receiveBufferSize. */
    public UdpDataSource(int packetSize, int receiveBufferSize) {
        this(packetSize, receiveBufferSize, DEFAULT_TIMEOUT_MS);
    }

    /** Creates a multicast data source with custom receiveBufferSize and timeout. */
    public UdpDataSource(int packetSize, int receiveBufferSize, int timeoutMs) {
        super(/* isNetwork= */ true);

        this.receiveBufferSize = receiveBufferSize;
        this.timeoutMs = timeoutMs;

        this.packetBuffer = new byte[packetSize];
        // The packet writes straight into packetBuffer, so datagrams longer than packetSize are
        // cut to that size by the socket.
        packet = new DatagramPacket(packetBuffer, 0, packetSize);
    }

    @Override
    @Nullable
    public Uri getUri() {
        return uri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        uri = dataSpec.uri;
        String host = uri.getHost();
        int port = uri.getPort();
        transferInitializing(dataSpec);

        address = InetAddress.getByName(host);
        socketAddress = new InetSocketAddress(address, port);
        // Receiving multicast traffic requires joining the group; a unicast address just binds a
        // DatagramSocket to the host and port.
        if (address.isMulticastAddress()) {
            multicastSocket = new MulticastSocket(socketAddress);
            socket = multicastSocket;
            // flag 128 selects the wired interface
            if (dataSpec.isFlagSet(128)) {
                Log.d("UDPDataSource", "Using eth0 for multicast");
                multicastSocket.joinGroup(socketAddress, NetworkInterface.getByName("eth0"));
            }
            else {
                Log.d("UDPDataSource", "Using WIFI default network for multicast");
                multicastSocket.joinGroup(address);
            }
            socket = multicastSocket;
        } else {
            socket = new DatagramSocket(socketAddress);
        }
        // receive throws SocketTimeoutException once timeoutMs passes with no datagram, for
        // example after 8000 ms by default.
        socket.setSoTimeout(timeoutMs);
        socket.setReceiveBufferSize(receiveBufferSize);

        opened = true;
        transferStarted(dataSpec);
        return -1L; // length unknown
    }

    @Override
    public void close() {
        uri = null;
        if (multicastSocket != null) {
            try {
                // Failures leaving the group are ignored so the socket below is still closed.
                multicastSocket.leaveGroup(address);
            } catch (IOException e) {
                // do nothing.
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        socketAddress = null;
        bytesRemaining = 0;
        // opened keeps transferEnded to one call per successful open, even if close runs again.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }

    // Blocks until a datagram is available, then copies as much of it as fits
    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0) {
            return 0;
        }

        if (bytesRemaining == 0) {
            socket.receive(packet);
            bytesRemaining = packet.getLength();
            // Bytes are reported to listeners once per datagram, when it arrives, not per copy.
            bytesTransferred(bytesRemaining);
        }

        // Offset of the first unread byte, for example with a 1316-byte datagram and readLength
        // 1000, the first call copies bytes 0 to 999 and leaves 316, so the next call starts at
        // 1316 - 316 = 1000.
        int packetOffset = packet.getLength() - bytesRemaining;
        int bytesToRead = Math.min(bytesRemaining, readLength);

        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        bytesRemaining -= bytesToRead;

        return bytesToRead;
    }
}
