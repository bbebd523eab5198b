package api

/** The activity (event) calls of ActivityModel; none is declared yet. */
interface ActivityApi
