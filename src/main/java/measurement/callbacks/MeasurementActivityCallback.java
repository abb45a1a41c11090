/*
 * Adapts a Parse FindCallback to a measurement-activity data source. When a query finishes, it
 * forwards the results and exception along with the cache, key and query captured at construction.
 * The kind value picks the target: 0 calls onInstantBetaFound on the child data source, and any
 * other value calls onEditResults.
 */
package measurement.callbacks;

import com.telnovan.android.data.model.remote.MeasurementActivityRemoteDataSourceChild;
import com.telnovan.android.data.remote.datasource.MeasurementActivityRemoteDataSource;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.HashMap;
import java.util.List;

public final class MeasurementActivityCallback implements FindCallback {
    // Selects which data source receives the query results.
    public final int kind;

    /**
     * The cache, key and query are held only so they can be handed back unchanged to the data
     * source when results arrive.
     */
    public MeasurementActivityCallback(HashMap cache, MeasurementActivityRemoteDataSource remoteDataSource,
                                       String key, ParseQuery query, int kind) {
        this.kind = kind;
        this.cache = cache;
        this.remoteDataSource = remoteDataSource;
        this.key = key;
        this.query = query;
    }

    public final HashMap cache;
    public final MeasurementActivityRemoteDataSource remoteDataSource;
    public final String key;

    public final ParseQuery query;

    @Override
    public final void done(Object results, Throwable error) {
        switch (kind) {
            case 0:
                this.done((List) results, (ParseException) error);
                break;
            default:
                this.done((List) results, (ParseException) error);
                break;
        }
    }

    @Override
    public final void done(List results, ParseException exception) {
        switch (kind) {
            // Kind 0 requires remoteDataSource to be a MeasurementActivityRemoteDataSourceChild,
            // or the cast throws ClassCastException.
            case 0:
                ((MeasurementActivityRemoteDataSourceChild) remoteDataSource).onInstantBetaFound(cache,
                        key, query, results, exception);
                break;
            default:remoteDataSource.onEditResults(cache, key, query, results, exception);
                break;
        }
    }
}
