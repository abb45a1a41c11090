/*
 * Routes the results of a finished Parse query to one of four measurement data sources, chosen by
 * kind. 0 calls onMeasurementsFound on a MeasurementsRemoteDataSourceChild, and 1 and 2 call
 * handleInstantBetaResult on the logged-in and plain measurements sources. Any other value calls
 * onInstantBetaQueryResult on the partner source. The source is stored untyped and only cast when
 * results arrive.
 */
package measurement.callbacks;

import com.telnovan.android.data.model.remote.MeasurementsRemoteDataSourceChild;
import com.telnovan.android.data.remote.datasource.MeasurementCompleteLoggedInRemoteDataSource;
import com.telnovan.android.data.remote.datasource.MeasurementsRemoteDataSource;
import com.telnovan.android.data.remote.datasource.PartnerMeasurementRemoteDataSource;
import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseQuery;

import java.util.List;

public final class MeasurementQueryCallback implements FindCallback {
    // Selects which data source receives the query results.
    public final int kind;
    /**
     * The source must match the type that kind expects; a mismatch only shows later, as a
     * ClassCastException inside done.
     */
    public MeasurementQueryCallback(Object source, ParseQuery query, int kind) {
        this.kind = kind;
        this.source = source;
        this.query = query;
    }

    public final Object source;

    public final ParseQuery query;

    @Override
    public final void done(Object results, Throwable error) {
        switch (kind) {
            case 0:
                this.done((List) results, (ParseException) error);
                break;
            case 1:
                this.done((List) results, (ParseException) error);
                break;
            case 2:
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
            // The query passed in at construction is returned to the data source with the results,
            // so it can tell which request finished.
            case 0: ((MeasurementsRemoteDataSourceChild) source).onMeasurementsFound(query, results, exception);
            break;
            case 1:((MeasurementCompleteLoggedInRemoteDataSource) source).handleInstantBetaResult(query, results, exception);
                break;
            case 2:((MeasurementsRemoteDataSource) source).handleInstantBetaResult(query, results, exception);
                break;
            // This branch is last, so the missing break changes nothing.
            default:((PartnerMeasurementRemoteDataSource) source).onInstantBetaQueryResult(query, results, exception);
        }
    }

}
