/*
 * Kodein type token that captures JobScheduler as its generic argument.
 */
package app.system;

import android.app.job.JobScheduler;
import org.kodein.type.TypeReference;

public final class JobSchedulerType extends TypeReference<JobScheduler> {
}
