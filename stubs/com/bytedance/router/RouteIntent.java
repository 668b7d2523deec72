// Stands for the maker's router's intent of one route (see SmartRoute), which no registry serves.
package com.bytedance.router;

public class RouteIntent {
}
