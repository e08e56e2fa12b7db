package app.module.base.common.config

/**
 * The inspection projects the place-manager home reads: the building-safety project (primary) and
 * the fire-safety project (secondary).
 */
object ProjectConfig {

    fun primaryProject(): String = "00000000-8E21-4C55-B11D-6A0F2D9E7B42"

    fun secondaryProject(): String = "00000000-CA4D-4342-B71B-1C05693163BD"

    /** The project of the monthly item inspection and its statistics: the fire-safety one. */
    fun currentProjectId(): String = secondaryProject()
}
