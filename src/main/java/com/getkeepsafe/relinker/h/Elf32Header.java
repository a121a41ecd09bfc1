/*
 * Reads the fixed fields of a 32-bit ELF header through ElfReader. It then hands out the 32-bit
 * program-header, string-table and section-header readers, and each one is given this header for
 * byte order and table offsets.
 */
package com.getkeepsafe.relinker.h;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Elf32Header extends ElfFile.Header {
    private final ElfReader reader;

    public Elf32Header(boolean bigEndian, ElfReader reader) throws IOException {
        this.bigEndian = bigEndian;
        this.reader = reader;
        // One 4-byte buffer serves every read, because no field here is wider than an int.
        final ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);

        // These offsets follow the ELF32 header layout: type, the program and section table
        // offsets, then entry sizes, counts and the section-name string index.
        this.type = reader.readShort(buffer, 16);
        this.phOffset = reader.readInt(buffer, 28);
        this.shOffset = reader.readInt(buffer, 32);
        this.phEntrySize = reader.readShort(buffer, 42);
        this.phCount = reader.readShort(buffer, 44);
        this.shEntrySize = reader.readShort(buffer, 46);
        this.shCount = reader.readShort(buffer, 48);
        this.shStrIndex = reader.readShort(buffer, 50);
    }

    @Override public ElfFile.ProgramHeaders readProgramHeaders(long offset, int count) throws IOException {
        return new ProgramHeaders32(reader, this, offset, count);
    }

    @Override public ElfFile.StringTable readStringTable(long offset) throws IOException {
        return new StringTable32(reader, this, offset);
    }

    @Override public ElfFile.SectionHeader readSectionHeader(int index) throws IOException {
        return new SectionHeader32(reader, this, index);
    }
}
