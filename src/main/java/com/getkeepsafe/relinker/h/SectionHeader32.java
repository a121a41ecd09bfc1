/*
 * Reads one value from a 32-bit ELF section header entry.
 */
package com.getkeepsafe.relinker.h;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SectionHeader32 extends ElfFile.SectionHeader {
    public SectionHeader32(ElfReader reader, ElfFile.Header header, int idx) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // Entry 2 with shOffset 1000 and entry size 40 is read at 1000 + 80 + 28 = 1108.
        this.offset = reader.readInt(buffer, header.shOffset + (idx * header.shEntrySize) + 28);
    }
}
