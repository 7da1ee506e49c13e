package aws.sdk.kotlin.services.proton.paginators

// Each paginated operation: ProtonClient.listXPaginated(request) gives a Flow of its pages,
// following nextToken until a page has none; Flow<ListXResponse>.outputs() (or
// .provisionedResources()) flattens the pages into their items through the collector classes.

// Components

// Environments

// Services and pipelines

// Service instances
