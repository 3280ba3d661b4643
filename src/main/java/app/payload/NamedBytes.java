package app.payload;

import java.util.Base64;

/**
 * A Branch sign-in link's encrypted token with the key it is decrypted with: the compact JWE
 * (token) and the key bytes, also given as a symmetric JSON Web Key (key) that jose4j reads.
 */
public final class NamedBytes {
    public String name;
    public byte[] bytes;

    /**
     * The compact serialization of the JWE.
     */
    public final String token;

    /**
     * The key as a JWK of type "oct"; empty key bytes give an empty key value.
     */
    public final String key;

    public NamedBytes(String name, String content) {
        super();
        this.name = name;
        // Content is encoded with the platform default charset; a null content throws.
        this.bytes = content.getBytes();
        this.token = name;
        byte[] keyBytes;
        try {
            keyBytes = Base64.getDecoder().decode(content);
        } catch (IllegalArgumentException notBase64) {
            keyBytes = this.bytes;
        }
        this.key = "{\"kty\":\"oct\",\"k\":\""
                + Base64.getUrlEncoder().withoutPadding().encodeToString(keyBytes) + "\"}";
    }
}
