/*
 * Parses the leading fields of a 128-byte EDID block in order, using one BitReader: the 8-byte
 * header, a three-letter manufacturer ID packed into 5-bit groups, the product code, the serial
 * number, the week and year of manufacture, and the version and revision. The constructor throws
 * if the length, the header or the reserved manufacturer bit is wrong, so every instance holds
 * fully parsed fields. The getters and toString only report what the constructor stored.
 */
package tv.caldelio.threeready.data.aone.log.utils;

import androidx.annotation.NonNull;

import app.theme.BitReader;

public class EdidInfo {
    /**
     * The spaced hex text that readHexWithSeparator(8, " ") must produce for the first eight
     * bytes.
     */
    private static final String EDID_HEADER = "00 FF FF FF FF FF FF 00";

    private final String header;
    private final String manufacturerId;
    private final String productCode;
    private final String serialNumber;
    private final int manufacturedWeek;
    private final int manufacturedYear;
    private final String version;
    private final String revision;

    public EdidInfo(byte[] edid) {
        // Only the first 20 bytes are read, but the whole block must be exactly 128 bytes long.
        if (edid.length != 128) {
            throw new IllegalArgumentException("EDID must be a 128 byte long record");
        }

        BitReader reader = new BitReader(edid);
        header = reader.readHexWithSeparator(8, " ");
        if (!header.equals(EDID_HEADER)) {
            throw new IllegalArgumentException("First 8 byte should be the fixed header pattern: " + EDID_HEADER);
        }

        // The two manufacturer bytes hold one zero bit followed by three 5-bit letters.
        if (reader.readBit() != 0) {
            throw new IllegalArgumentException("First bit in Manufacturer ID must be 0");
        }
        char[] mid = new char[3];
        // Each 5-bit value counts from 1 for 'A', so 1 gives 'A', 4 gives 'D' and 26 gives 'Z'; a
        // value of 0 maps to '@'.
        mid[0] = (char) (reader.readUnsignedInt(5) + 'A' - 1);
        mid[1] = (char) (reader.readUnsignedInt(5) + 'A' - 1);
        mid[2] = (char) (reader.readUnsignedInt(5) + 'A' - 1);
        manufacturerId = new String(mid);

        // The product code and serial number are kept as spaced hex in the byte order read, not
        // converted to numbers.
        productCode = reader.readHexWithSeparator(2, " ");
        serialNumber = reader.readHexWithSeparator(4, " ");

        manufacturedWeek = reader.readUnsignedInt(8);
        // The stored byte is an offset from 1990, so a byte of 30 gives 2020.
        manufacturedYear = reader.readUnsignedInt(8) + 1990;

        // Version and revision are one byte each, kept as hex text; the week and the revision are
        // exposed only through toString.
        version = reader.readHex(1);
        revision = reader.readHex(1);
    }

    public int getManufacturedYear() {
        return manufacturedYear;
    }

    public String getManufacturerId() {
        return manufacturerId;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getVersion() {
        return version;
    }

    @NonNull
    @Override
    public String toString() {
        return "EdidInfo{" +
                "header='" + header + '\'' +
                ", manufacturerId='" + manufacturerId + '\'' +
                ", productCode='" + productCode + '\'' +
                ", serialNumber='" + serialNumber + '\'' +
                ", manufacturedWeek='" + manufacturedWeek + '\'' +
                ", manufacturedYear='" + manufacturedYear + '\'' +
                ", version='" + version + '\'' +
                ", revision='" + revision + '\'' +
                '}';
    }
}
