/*
 * DI component that loads ModuleState items using a Context and returns the list directly rather
 * than as a stream.
 */
package app.di;

import android.content.Context;

import config.ModuleState;

import java.util.List;

import tv.caldelio.lib.di.Component;

import androidx.annotation.NonNull;

public interface ItemLookup extends Component {
    @NonNull
    List<ModuleState> loadItems(@NonNull Context context);
}
