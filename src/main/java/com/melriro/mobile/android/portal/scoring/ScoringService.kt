/*
 * Turns requests for scoring data into URL composers. The data can be asked for over the last N
 * days, over an explicit millisecond range or for a numbered week. Each composer is handed, with a
 * lambda that builds the result type, to the inherited getResource, and the resulting Request is
 * returned. The fixed-day methods only choose N, and the N-day methods derive a range ending now.
 * The secondary constructor fills its dependencies through two private resolvers that differ only
 * in type and walk the container chain from the root portal container.
 */
package com.melriro.mobile.android.portal.scoring

import com.melriro.mobile.android.common.Container
import com.melriro.mobile.android.common.Identity
import com.melriro.mobile.android.common.InjectionException
import com.melriro.mobile.android.common.Request
import com.melriro.mobile.android.common.RequestManager
import com.melriro.mobile.android.common.ResultCallback
import com.melriro.mobile.android.portal.PortalDetailsResolver
import com.melriro.mobile.android.portal.SerializableService
import com.melriro.mobile.android.portal.portal
import java.util.Calendar

class ScoringService(identity: Identity, portalDetailsResolver: PortalDetailsResolver, requestManager: RequestManager):SerializableService(identity, portalDetailsResolver, requestManager){
    /**
     * Both dependencies are resolved anew on each construction. Either resolver throws
     * InjectionException.UNDEFINED if no container in the chain yields one.
     */
    constructor(identity:Identity):this(identity,resolvePortalDetailsResolver(),resolveRequestManager())

    fun fetchLast90DaysAverageScores(callback:ResultCallback<ScoringAverage>):Request
        = fetchLastNDaysAverageScores(90,callback)

    fun fetchLast365DaysAverageScores(callback:ResultCallback<ScoringAverage>):Request
            = fetchLastNDaysAverageScores(365,callback)

    fun fetchLast90DaysDailyScores(callback:ResultCallback<ScoringAggregate>):Request
            = fetchLastNDaysDailyScores(90,callback)

    fun fetchLast365DaysDailyScores(callback:ResultCallback<ScoringAggregate>):Request
            = fetchLastNDaysDailyScores(365,callback)

    fun fetchLast30DaysAverageScores(callback:ResultCallback<ScoringAverage>): Request
            = fetchLastNDaysAverageScores(30,callback)

    fun fetchLast7DaysAverageScores(callback:ResultCallback<ScoringAverage>): Request
            = fetchLastNDaysAverageScores(7,callback)

    /**
     * Passing 0 days makes startDate equal to endDate, so the range is the single instant of the
     * call.
     */
    fun fetchTodaysAverageScores(callback:ResultCallback<ScoringAverage>): Request
            = fetchLastNDaysAverageScores(0,callback)

    fun fetchLast30DaysDailyScores(callback:ResultCallback<ScoringAggregate>): Request
            = fetchLastNDaysDailyScores(30,callback)

    fun fetchLast7DaysDailyScores(callback:ResultCallback<ScoringAggregate>): Request
            = fetchLastNDaysDailyScores(7,callback)

    fun fetchTodaysDailyScores(callback:ResultCallback<ScoringAggregate>): Request
            = fetchLastNDaysDailyScores(0,callback)

    /**
     * The window ends at the current clock time and starts days times 86,400,000 ms earlier; for 7
     * days that is 604,800,000 ms back. Because days is a Long, the product is computed in Long
     * and does not wrap at the Int range.
     */
    fun fetchLastNDaysAverageScores(days:Long, callback:ResultCallback<ScoringAverage>): Request{
        val endDate= Calendar.getInstance().timeInMillis
        val startDate= endDate- (days*24*60*60*1000)
        return fetchAverage(startDate,endDate,callback)
    }

    /**
     * This uses the same window as the average variant, but ScoringUserComposer later reduces both
     * ends to calendar dates.
     */
    fun fetchLastNDaysDailyScores(days:Long, callback:ResultCallback<ScoringAggregate>): Request{
        val endDate= Calendar.getInstance().timeInMillis
        val startDate= endDate- (days*24*60*60*1000)
        return fetchDaily(startDate,endDate,callback)
    }

    fun fetchAverage(startDate:Long, endDate:Long, callback: ResultCallback<ScoringAverage>):Request{
        // The range goes through dateRangeQuery tagged CUSTOM, while fetchWeek builds its query
        // from a week number alone.
        val composer=ScoringAverageComposer(ScoringAverageComposer.dateRangeQuery(startDate,endDate, ScoringAverageComposer.ReportingType.CUSTOM))
        return getResource(composer,{ScoringAverage(it)},callback)
    }

    fun fetchDaily(startDate:Long, endDate:Long, callback: ResultCallback<ScoringAggregate>):Request{
        val composer= ScoringUserComposer(startDate,endDate)
        return getResource(composer,{ScoringAggregate(it)},callback)
    }

    fun fetchWeek(weekNumber:UInt, callback: ResultCallback<ScoringAverage>):Request{
        val composer=ScoringAverageComposer(ScoringAverageComposer.weekQuery(weekNumber))
        return getResource(composer,{ScoringAverage(it)},callback)
    }

}

/**
 * The search starts at the root portal container and follows parent links, looking up an injection
 * keyed by the class's canonical name, or by its toString when that name is null. A scope with no
 * entry, an entry returning null or an entry returning another type all move the search to the
 * parent. Passing the top of the chain throws InjectionException.UNDEFINED.
 */
private inline fun resolvePortalDetailsResolver():PortalDetailsResolver{

    val portal:Container = Container.portal
    var scope:Container? = portal

    val param:Array<Any> = arrayOf()
    val key:String = PortalDetailsResolver::class.java.canonicalName?:PortalDetailsResolver::class.java.toString()

    while (true){
        if(scope == null){
            throw InjectionException.UNDEFINED
        }

        val injection:((Container, List<Any?>) -> Any?)? = scope.injections[key]

        // injections are always invoked with the root portal container
        val module:PortalDetailsResolver? = injection?.invoke(portal,param.asList()) as? PortalDetailsResolver ?: null

        if(module == null){
            scope = scope.parent
            continue
        }

        return module!!
    }

}

/**
 * This is the same search as resolvePortalDetailsResolver, keyed by and cast to RequestManager
 * instead.
 */
private inline fun resolveRequestManager():RequestManager{

    val portal:Container = Container.portal
    var scope:Container? = portal

    val param:Array<Any> = arrayOf()
    val key:String = RequestManager::class.java.canonicalName?:RequestManager::class.java.toString()

    while (true){
        if(scope == null){
            throw InjectionException.UNDEFINED
        }

        val injection:((Container, List<Any?>) -> Any?)? = scope.injections[key]

        // injections are always invoked with the root portal container
        val module:RequestManager? = injection?.invoke(portal,param.asList()) as? RequestManager ?: null

        if(module == null){
            scope = scope.parent
            continue
        }

        return module!!
    }

}
