/*
 * Finds the windowed cursor beneath a stack of cursor wrappers and exposes its window operations,
 * so a caller holding only a wrapped cursor can fill, read or swap its window. The constructor
 * unwraps once and stores the result. Every later window call and move delegates to that stored
 * cursor.
 */
package app.database.cursor;

import android.database.AbstractWindowedCursor;
import android.database.CrossProcessCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.CursorWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotation.api.PublicApi;

/**
 * Wraps an {@link AbstractWindowedCursor} to enable window filling and replacing.
 * Unwraps up to 10 layers of {@link CursorWrapper}.
 */
@PublicApi
public class WindowedCursorWrapper extends CursorWrapper implements CrossProcessCursor {
    private AbstractWindowedCursor windowedCursor;

    @PublicApi
    public WindowedCursorWrapper(@NonNull Cursor cursor) {
        super(cursor);

        Cursor presentCursor = cursor;
        // Stops after ten unwraps. A deeper stack still ends on a wrapper, which is not a windowed
        // cursor, so the check below throws.
        for (int i = 0; i < 10 && presentCursor instanceof CursorWrapper; ++i) {
            presentCursor = ((CursorWrapper) presentCursor).getWrappedCursor();
        }

        if (!(presentCursor instanceof AbstractWindowedCursor)) {
            throw new IllegalArgumentException("Unknown type: " + presentCursor.getClass().getName());
        }

        windowedCursor = (AbstractWindowedCursor) presentCursor;
    }

    @PublicApi
    public void replaceWindow(@Nullable CursorWindow window) {
        windowedCursor.setWindow(window);
    }

    @Override
    @PublicApi
    public void fillWindow(int position, @NonNull CursorWindow window) {
        windowedCursor.fillWindow(position, window);
    }

    @Override
    @Nullable
    @PublicApi
    public CursorWindow getWindow() {
        return windowedCursor.getWindow();
    }

    /**
     * Returns the stored windowed cursor, not the cursor given to the constructor, so wrapping an
     * instance of this class again needs only one unwrap to reach it.
     */
    @Override
    @NonNull
    public final Cursor getWrappedCursor() {
        return windowedCursor;
    }

    @Override
    public final boolean onMove(int oldPosition, int newPosition) {
        return windowedCursor.onMove(oldPosition, newPosition);
    }
}
