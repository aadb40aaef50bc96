/*
 * Defines a protobuf nano message for stored DRM key information, with hand-written serialization.
 * writeTo emits fields 1 to 7 in tag order and skips default values, computeSerializedSize must
 * predict exactly those bytes, and mergeFrom reads tags in a loop until the input ends. Instances
 * come from the constructor or from parseFromBytes and parseFromStream; clear() sets the defaults
 * that both serializers treat as absent.
 */
package com.branovex.android.drm;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface DrmProto {

    final class DrmKeyInfo extends MessageNano {
        private static volatile DrmKeyInfo[] _emptyArray;

        /**
         * Shared zero-length array created once under the nano library's lazy-init lock; the
         * volatile field and the second null check inside the lock keep concurrent first calls
         * from seeing an unset value.
         */
        public static DrmKeyInfo[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DrmKeyInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Only these two values are accepted when parsing; any other number read for field 1 is
         * dropped.
         */
        public static final int MODE_DISABLED = 0;
        public static final int MODE_ENABLED = 1;

        public int mode;
        public byte[][] chunks;
        public String url;
        public byte[] data;
        public String name;
        public String keySetId;
        public int version;

        public DrmKeyInfo() {
            clear();
        }

        /**
         * Resets every field to the value writeTo skips, so a freshly cleared message writes no
         * field bytes; the constructor relies on this so no field starts out null.
         */
        public DrmKeyInfo clear() {
            mode = 0;
            chunks = WireFormatNano.EMPTY_BYTES_ARRAY;
            url = "";
            data = WireFormatNano.EMPTY_BYTES;
            name = "";
            keySetId = "";
            version = 0;
            // Minus one marks the cached serialized size as stale, so the next size query
            // recomputes it.
            cachedSize = -1;
            return this;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws IOException {
            if (mode != 0) {
                output.writeInt32(1, mode);
            }
            // Each non-null chunk becomes its own field 2 record; null entries are left out rather
            // than failing.
            if (chunks != null && chunks.length > 0) {
                for (int i = 0; i < chunks.length; i++) {
                    byte[] element = chunks[i];
                    if (element != null) {
                        output.writeBytes(2, element);
                    }
                }
            }
            if (!url.equals("")) {
                output.writeString(3, url);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(4, data);
            }
            if (!name.equals("")) {
                output.writeString(5, name);
            }
            if (!keySetId.equals("")) {
                output.writeString(6, keySetId);
            }
            if (version != 0) {
                output.writeUInt32(7, version);
            }
            super.writeTo(output);
        }

        /**
         * Must count exactly what writeTo writes, with the same skip conditions, so change both
         * together.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (mode != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(1, mode);
            }
            if (chunks != null && chunks.length > 0) {
                int dataSize = 0;
                int dataCount = 0;
                for (int i = 0; i < chunks.length; i++) {
                    byte[] element = chunks[i];
                    if (element != null) {
                        dataCount++;
                        dataSize += CodedOutputByteBufferNano
                                .computeBytesSizeNoTag(element);
                    }
                }
                size += dataSize;
                // Field 2 with wire type 2 has tag value 18, which fits in one varint byte, so
                // each written chunk adds exactly one tag byte on top of its length prefix and
                // data. Example: chunks of 3 and 200 bytes count 4 and 202 bytes plus 2 tag bytes,
                // 208 in all.
                size += 1 * dataCount;
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, url);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                size += CodedOutputByteBufferNano
                        .computeBytesSize(4, data);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, name);
            }
            if (!keySetId.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, keySetId);
            }
            if (version != 0) {
                size += CodedOutputByteBufferNano
                        .computeUInt32Size(7, version);
            }
            return size;
        }

        @Override
        public DrmKeyInfo mergeFrom(
                CodedInputByteBufferNano input) throws IOException {
            while (true) {
                // readTag returns 0 at the end of input, which ends the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unrecognised tags go to parseUnknownField, and a false result stops parsing.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number times 8 plus the wire type, so 8 is field 1 as a
                    // varint, 18 is field 2 length-delimited, and 56 is field 7 as a varint.
                    case 8: {
                        int value = input.readInt32();
                        switch (value) {
                            case MODE_DISABLED:
                            case MODE_ENABLED:
                                mode = value;
                                break;
                            default:
                                // continue restarts the outer read loop, so an unrecognised mode
                                // leaves mode unchanged.
                                continue;
                        }
                        break;
                    }
                    case 18: {
                        // Counts how many field 2 records follow back to back, including the
                        // current one, so they can all be read into one array; chunks already
                        // present are kept and the new ones appended.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = chunks == null ? 0 : chunks.length;
                        byte[][] newArray = new byte[i + arrayLength][];
                        if (i != 0) {
                            System.arraycopy(chunks, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by the tag of the next one, which
                        // must be consumed; the last read leaves the following tag for the outer
                        // loop. Example: 2 existing chunks and 3 incoming give a 5-slot array,
                        // slots 2 and 3 read with a tag skip, slot 4 read alone.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = input.readBytes();
                            input.readTag();
                        }
                        newArray[i] = input.readBytes();
                        chunks = newArray;
                        break;
                    }
                    case 26: {
                        url = input.readString();
                        break;
                    }
                    case 34: {
                        data = input.readBytes();
                        break;
                    }
                    case 42: {
                        name = input.readString();
                        break;
                    }
                    case 50: {
                        keySetId = input.readString();
                        break;
                    }
                    case 56: {
                        version = input.readUInt32();
                        break;
                    }
                }
            }
        }

        public static DrmKeyInfo parseFromStream(CodedInputByteBufferNano input) throws IOException {
            return new DrmKeyInfo().mergeFrom(input);
        }

        public static DrmKeyInfo parseFromBytes(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a complete byte array; malformed data raises
            // InvalidProtocolBufferNanoException.
            return MessageNano.mergeFrom(new DrmKeyInfo(), data);
        }
    }
}
