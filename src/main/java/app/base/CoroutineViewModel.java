/*
 * ViewModel that owns a coroutine scope built from a supervisor job plus the given dispatcher.
 * When the view model is cleared, it cancels each child job still running under that supervisor.
 */
package app.base;

import androidx.lifecycle.ViewModel;

import java.util.Iterator;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

public class CoroutineViewModel extends ViewModel {
    /**
     * With a supervisor job, one failing child does not cancel its siblings or the scope.
     */
    public final CompletableJob parentJob = SupervisorKt.SupervisorJob(null);
    public final CoroutineScope coroutineScope;

    public CoroutineViewModel(CoroutineDispatcher dispatcher) {
        super();
        CoroutineContext context = parentJob.plus(dispatcher);
        // the scope always gets a Job of its own when the context has none
        CoroutineContext scopeContext = context.get(Job.Key) == null ? context.plus(new JobImpl(null)) : context;
        // Because context already holds parentJob, the scope's job is parentJob itself, so the
        // lookup in onCleared returns the supervisor.
        coroutineScope = new ContextScope(scopeContext);
    }

    @Override
    public void onCleared() {
        CoroutineContext context = coroutineScope.getCoroutineContext();
        Job job = context.get(Job.Key);
        // Children are cancelled only while the scope's job is active or absent and the supervisor
        // is not already cancelled. The supervisor itself stays uncancelled.
        if ((job == null ? true : job.isActive()) && !parentJob.isCancelled()) {
            for (Iterator<Job> iterator = parentJob.getChildren().iterator(); iterator.hasNext();) {
                Job child = iterator.next();
                child.cancel(null);
            }
        }
    }
}
