package com.net.httpworker.entity

/** A store product (the store provider passes it through). */
class Product
