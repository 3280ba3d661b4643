// Stand-in for EasyImage (com.github.jkwiecien:EasyImage, not served), its obfuscated DefaultCallback: told of the picked image file (b), a cancelled pick (c) or an error (a).
package su;

import java.io.File;

public abstract class a_2 {
    /** onImagePicked */
    public abstract void b(File file);

    /** onCanceled */
    public abstract void c(b_2.b_3 source);

    /** onImagePickerError */
    public abstract void a();
}
