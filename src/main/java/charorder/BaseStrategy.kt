package charorder

/** The base of the char order strategies that other strategies, such as NonZeroFirstStrategy, wrap. */
abstract class BaseStrategy : ReplaceStrategy
