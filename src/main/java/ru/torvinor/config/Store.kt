/*
 * Pairs the two app stores with their capitalized display names.
 */
package ru.torvinor.config

enum class Store(val storeName: String) {
    GOOGLE("Google"),
    HUAWEI("Huawei");
}
