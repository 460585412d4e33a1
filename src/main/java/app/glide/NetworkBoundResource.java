/*
 * Exposes a cached database value through one LiveData while deciding whether to refresh it from
 * the network. The first database emission is sent as loading and passed to shouldFetch; if no
 * fetch is needed, the database source is reattached and its values are sent as success. A fetch
 * subscribes to createCall, stores a successful response with saveCallResult on the disk executor,
 * then reloads through loadFromDb on the main thread and sends success. A failure reattaches the
 * old source and sends its values as errors. Subclasses supply the four abstract steps.
 */
package app.glide;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import timber.log.Timber;

public abstract class NetworkBoundResource<ResultType, RequestType> {

    private final AppExecutors executors;
    private final CompositeDisposable disposables;
    private final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

    /**
     * Holds whichever database LiveData is current so it can be detached; after a save it points
     * to the newly loaded source.
     */
    private LiveData<ResultType> dbSource;

    @MainThread
    public NetworkBoundResource(@NonNull AppExecutors executors,
                                @NonNull CompositeDisposable disposables) {
        this.executors = executors;
        this.disposables = disposables;

        LiveData<ResultType> dbSource = loadFromDb();
        this.dbSource = dbSource;

        // loadFromDb runs inside this constructor, before any subclass field initializers or
        // constructor body, so an override must not depend on subclass state.
        result.addSource(dbSource, value -> onDbLoaded(value));
    }

    private void fetchFromNetwork() {
        Single<RequestType> apiResponse = createCall();

        // Added to the shared disposables, so disposing them drops the pending call and its
        // callbacks.
        disposables.add(apiResponse
                .subscribe(requestType -> this.onNetworkSuccess(requestType),
                        throwable -> this.onNetworkError(throwable)));
    }

    private void loadFromDbAfterSave() {
        LiveData<ResultType> dbSource = loadFromDb();
        this.dbSource = dbSource;

        // we re-attach dbSource as a new source, it will dispatch its latest value quickly
        result.addSource(dbSource, value -> onDbReloaded(value));
    }

    private void saveAndReload(RequestType requestType) {
        saveCallResult(requestType);
        // addSource must run on the main thread, so only the save stays on the disk executor and
        // the reload is posted back.
        executors.mainThread().execute(() -> loadFromDbAfterSave());
    }

    private void onNetworkSuccess(RequestType requestType) {
        // Detached so that database changes made while the response is stored are not sent out.
        result.removeSource(dbSource);
        executors.diskIO().execute(() -> saveAndReload(requestType));
    }

    private void setErrorResult(Throwable throwable, ResultType resultType) {
        setResult(Resource.error(throwable, resultType));
    }

    private void onNetworkError(Throwable throwable) {
        logFetchError(throwable);

        // we re-attach dbResource as a new source, it will dispatch its latest value quickly
        result.removeSource(dbSource);
        // Every later database change is also sent as an error carrying the same throwable.
        result.addSource(dbSource, value -> setErrorResult(throwable, value));
    }

    private void onDbLoaded(ResultType resultType) {
        // Removing the source first makes this first-load handler run once; otherwise each
        // database change would rerun the fetch decision.
        result.removeSource(dbSource);
        setResult(Resource.loading(resultType));

        if (shouldFetch(resultType)) {
            fetchFromNetwork();
        } else {
            // we re-attach dbSource as a new source, it will dispatch its latest value quickly
            result.addSource(dbSource, value -> onDbRefreshed(value));
        }
    }

    private void onDbReloaded(ResultType resultType) {
        setResult(Resource.success(resultType));
    }

    private void onDbRefreshed(ResultType resultType) {
        setResult(Resource.success(resultType));
    }

    @MainThread
    private void setResult(Resource<ResultType> newValue) {
        // setValue is main-thread only, so every path that reaches here has to be on the main
        // thread.
        result.setValue(newValue);
    }

    public LiveData<Resource<ResultType>> asLiveData() {
        return result;
    }

    protected void logFetchError(Throwable throwable) {
        Timber.d(throwable);
    }

    @MainThread
    @NonNull
    protected abstract LiveData<ResultType> loadFromDb();

    @MainThread
    protected abstract boolean shouldFetch(@Nullable ResultType data);

    @MainThread
    @NonNull
    protected abstract Single<RequestType> createCall();

    @WorkerThread
    protected abstract void saveCallResult(@NonNull RequestType item);
}
