package app.repository

/** The writer of the cached cart items: the cart repository (its store holds the cart item table). */
typealias ItemCacheWriter = cart.CartRepository
