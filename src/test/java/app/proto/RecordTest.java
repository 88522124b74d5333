/*
 * Checks that Record parses protobuf wire bytes and writes them back. The test bytes are built
 * field by field with CodedOutputStream. message runs a Fields lambda against a buffer and returns
 * its bytes, and calling message again inside a lambda produces a nested message for the repeated
 * field 13. The round trip must reproduce the input byte for byte, and parsing the output must
 * give an equal Record.
 */
package app.proto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class RecordTest {
    interface Fields {
        void write(CodedOutputStream out) throws IOException;
    }

    private static byte[] message(Fields fields) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream out = CodedOutputStream.newInstance(bytes);
        fields.write(out);
        // CodedOutputStream buffers its writes. Without the flush, the returned array could be
        // empty or cut short.
        out.flush();
        return bytes.toByteArray();
    }

    @Test
    public void parsesARecordWithItsNotesAndWritesItBack() throws IOException {
        byte[] bytes = message(out -> {
            out.writeString(1, "Ammonite");
            out.writeString(2, "1100");
            out.writeInt64(3, 1767225600000L);
            out.writeInt64(5, 1767312000000L);
            // A negative int64 is written as a ten-byte varint and must come back as -1.
            out.writeInt64(6, -1L);
            out.writeString(7, "https://example.org/ammonite.png");
            out.writeString(9, "Fossili");
            out.writeInt32(12, 2);
            // Field 13 is written twice as length-delimited submessages. Each becomes one entry of
            // items_, in the order written.
            out.writeByteArray(13, message(note -> note.writeString(1, "conchiglia")));
            out.writeByteArray(13, message(note -> note.writeString(1, "spirale")));
        });

        Record record = Record.parseFrom(bytes);
        assertEquals("Ammonite", record.name_);
        assertEquals("1100", record.sellingPrice_);
        assertEquals(1767225600000L, record.createdTime_);
        assertEquals(1767312000000L, record.modifiedTime_);
        assertEquals(-1L, record.expiryTime_);
        assertEquals("https://example.org/ammonite.png", record.imageUrl_);
        assertEquals("Fossili", record.category_);
        // No field written above carries the preview, so it reads as the empty default.
        assertEquals("", record.preview_);
        assertEquals(2, record.count_);
        assertEquals(2, record.items_.size());
        assertEquals("conchiglia", record.items_.get(0).label_);
        assertEquals("spirale", record.items_.get(1).label_);

        // Equal bytes require Record to write fields in ascending number order and to skip the
        // unset preview.
        assertArrayEquals(bytes, record.toByteArray());
        assertEquals(record, Record.parseFrom(record.toByteArray()));
    }

    @Test
    public void refusesBytesThatAreNotAMessage() {
        // A name of five bytes cut after two, and a tag with the unknown wire type 7.
        byte[] cut = {10, 5, 'A', 'm'};
        // Both inputs must raise InvalidProtocolBufferException rather than yield a partly filled
        // Record.
        byte[] badWireType = {15, 1};
        assertThrows(InvalidProtocolBufferException.class, () -> Record.parseFrom(cut));
        assertThrows(InvalidProtocolBufferException.class, () -> Record.parseFrom(badWireType));
    }
}
