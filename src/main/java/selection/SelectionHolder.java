package selection;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/**
 * The selected position of a list or pager (app.dispatch2.ReactiveHandler kind 9 selects the
 * position it is given and passes it on). NO_SELECTION until something is selected.
 */
public final class SelectionHolder {
    public static final int NO_SELECTION = -1;

    private final MutableLiveData<Integer> selected = new MutableLiveData<>(NO_SELECTION);
    private int position = NO_SELECTION;

    public void select(int position) {
        this.position = position;
        selected.postValue(position);
    }

    public int getPosition() {
        return position;
    }

    public boolean hasSelection() {
        return position != NO_SELECTION;
    }

    public LiveData<Integer> getSelected() {
        return selected;
    }
}
