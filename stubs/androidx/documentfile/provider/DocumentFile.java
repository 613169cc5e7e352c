package androidx.documentfile.provider;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;

import java.io.File;

/**
 * Stand-in for androidx DocumentFile (not served here): a document of a granted storage tree,
 * backed by the file that the tree's volume and path name ("primary:" is external storage, any
 * other volume is /storage/&lt;volume&gt;).
 */
public class DocumentFile {

    private final File file;

    private DocumentFile(File file) {
        this.file = file;
    }

    public static DocumentFile fromTreeUri(Context context, Uri treeUri) {
        String documentId = DocumentsContract.getTreeDocumentId(treeUri);
        int colon = documentId.indexOf(':');
        String volume = colon < 0 ? documentId : documentId.substring(0, colon);
        String path = colon < 0 ? "" : documentId.substring(colon + 1);
        File root = "primary".equals(volume) ? Environment.getExternalStorageDirectory() : new File("/storage", volume);
        return new DocumentFile(path.isEmpty() ? root : new File(root, path));
    }

    public String getName() {
        return file.getName();
    }

    public long length() {
        return file.length();
    }

    /** The child document with this name, or null when there is none. */
    public DocumentFile findFile(String displayName) {
        File child = new File(file, displayName);
        return child.exists() ? new DocumentFile(child) : null;
    }

    public boolean delete() {
        return file.delete();
    }
}
