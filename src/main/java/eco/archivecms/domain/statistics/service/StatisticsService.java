/*
 * Spring service for statistics that receives a StatisticsMapper through its Lombok constructor
 * and declares no methods.
 */
package eco.archivecms.domain.statistics.service;

import eco.archivecms.domain.statistics.mapper.StatisticsMapper;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;

import org.springframework.stereotype.Service;

@Service
@RequiredArgsConstructor
@Slf4j
public class StatisticsService {

    private final StatisticsMapper statisticsMapper;

}
