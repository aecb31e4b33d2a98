/*
 * Serves files from the cache directory to other apps as a read-only content provider. Every
 * method resolves the URI's path under getCacheDir through fileFor. openFile opens the file, query
 * reports its display name and size, and getType guesses the MIME type from the extension. Insert,
 * update and delete always throw UnsupportedOperationException.
 */
package unnamed;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hands out the files of the app's cache folder read-only, as
 * content://&lt;authority&gt;/&lt;path inside that folder&gt;.
 */
public class ContentFileProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        // Nothing needs setting up, so creation always reports success.
        return true;
    }

    private File fileFor(Uri uri) {
        return new File(getContext().getCacheDir(), uri.getPath());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The mode argument is ignored and the file always opens read-only; a missing file throws
        // FileNotFoundException.
        return ParcelFileDescriptor.open(fileFor(uri), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File file = fileFor(uri);
        // Projection, selection and sort arguments are ignored; the cursor always has exactly
        // these two columns and one row.
        MatrixCursor cursor = new MatrixCursor(new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE});
        // For a missing file length() returns 0, so the row still appears with size 0.
        cursor.addRow(new Object[] {file.getName(), file.length()});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String name = fileFor(uri).getName();
        // The extension is the text after the last dot, so "report.pdf" looks up "pdf"; with no
        // dot lastIndexOf gives -1 and the whole name is looked up.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        // An unknown extension falls back to the generic binary type.
        return type != null ? type : "application/octet-stream";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only provider");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Read-only provider");
    }
}
