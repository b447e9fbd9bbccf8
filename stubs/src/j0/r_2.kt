// Stand-in for a session slot entry internal to Compose (under the short name j0.r_2): the job [a] that runs it and
// the value [b] its body receives.
package j0

import kotlinx.coroutines.Job

class r_2(@JvmField val a: Job, @JvmField val b: Any?)
