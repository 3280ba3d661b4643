package k9

/** One page of a paged load: the items received and the page size that was asked for. */
class PagedResult(@JvmField val items: List<*>, @JvmField val pageSize: Int)
