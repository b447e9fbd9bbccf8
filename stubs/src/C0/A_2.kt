package C0

/** Stand-in for MutationInterruptedException (internal to Compose foundation); [mask] is the defaults mask. */
class A_2(message: String?, mask: Int) : java.util.concurrent.CancellationException(message)
