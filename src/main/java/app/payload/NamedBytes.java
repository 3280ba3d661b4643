package app.payload;

import binary.ByteContent;

public final class NamedBytes {
    public String name;
    public ByteContent bytes;

    public NamedBytes(String name, String content) {
        super();
        this.name = name;
        // Content is encoded with the platform default charset; a null content throws.
        this.bytes = new ByteContent(content.getBytes());
    }
}
