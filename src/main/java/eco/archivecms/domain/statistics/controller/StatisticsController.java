/*
 * API controller for statistics holding a StatisticsService injected through its Lombok
 * constructor; it declares no handler methods.
 */
package eco.archivecms.domain.statistics.controller;

import eco.archivecms.domain.statistics.service.StatisticsService;
import eco.archivecms.global.config.spring.annotation.ApiController;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

@ApiController
@RequiredArgsConstructor
@Slf4j
public class StatisticsController {
    private final StatisticsService statisticsService;
}
