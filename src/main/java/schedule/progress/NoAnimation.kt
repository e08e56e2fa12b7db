/*
 * Empty Animation, used by the fragment as an exit transition of zero duration.
 */
package schedule.progress

import android.view.animation.Animation

class NoAnimation : Animation()
