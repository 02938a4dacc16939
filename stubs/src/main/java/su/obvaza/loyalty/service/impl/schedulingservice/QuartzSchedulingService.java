// Stand-in for the loyalty core library (it can't be had): schedules the core's jobs under a shared lock; this service leaves it out of its scan.
package su.obvaza.loyalty.service.impl.schedulingservice;

public class QuartzSchedulingService {
}
