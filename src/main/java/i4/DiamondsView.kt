package i4

typealias DiamondsView = product.DiamondsView
