package callback;

import androidx.annotation.Nullable;

/** Stand-in for the maker's request callback. */
public interface ResultCallback {
    void onResult(boolean success, String msg, @Nullable Object data);
}
