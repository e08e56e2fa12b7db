package com.cyvodex.minzongwei.util

import java.util.UUID
import kotlin.random.Random

/**
 * Random values for the demo data of the old version's sample screens.
 */
object RandomDataGenerator {

    /**
     * A random int from [from] (inclusive) to [until] (exclusive).
     */
    fun randomInt(from: Int, until: Int): Int = Random.nextInt(from, until)

    /**
     * A random int from 0 (inclusive) to [until] (exclusive).
     */
    fun randomInt(until: Int): Int = Random.nextInt(until)

    fun randomString(): String = UUID.randomUUID().toString()
}
